/*
 * Creates GetFavoriteDealsUseCase objects for Dagger. The single HomeRepository provider is kept
 * until get() asks it for a repository and passes that to newInstance.
 */
package br.com.melrevia.domain.usecase;

import br.com.melrevia.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoriteDealsUseCase_Factory implements Factory<GetFavoriteDealsUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetFavoriteDealsUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteDealsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create and the public constructor are equivalent; both just store the provider without
   * resolving it.
   */
  public static GetFavoriteDealsUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetFavoriteDealsUseCase_Factory(repositoryProvider);
  }

  public static GetFavoriteDealsUseCase newInstance(HomeRepository repository) {
    return new GetFavoriteDealsUseCase(repository);
  }
}
