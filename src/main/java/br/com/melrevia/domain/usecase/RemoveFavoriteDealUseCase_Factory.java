/*
 * Produces RemoveFavoriteDealUseCase objects for Dagger by resolving one HomeRepository provider
 * per get() call and handing the result to newInstance.
 */
package br.com.melrevia.domain.usecase;

import br.com.melrevia.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFavoriteDealUseCase_Factory implements Factory<RemoveFavoriteDealUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public RemoveFavoriteDealUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFavoriteDealUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFavoriteDealUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new RemoveFavoriteDealUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without the factory when a HomeRepository is already available. It does no checks and
   * simply calls the use case constructor.
   */
  public static RemoveFavoriteDealUseCase newInstance(HomeRepository repository) {
    return new RemoveFavoriteDealUseCase(repository);
  }
}
