/*
 * Builds FavoriteDealUseCase objects for Dagger from a single HomeRepository provider, which is
 * stored at construction and resolved only when get() runs.
 */
package br.com.melrevia.domain.usecase;

import br.com.melrevia.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteDealUseCase_Factory implements Factory<FavoriteDealUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public FavoriteDealUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteDealUseCase get() {
    // No caching here: every call constructs a new use case around whatever the provider returns
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteDealUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new FavoriteDealUseCase_Factory(repositoryProvider);
  }

  public static FavoriteDealUseCase newInstance(HomeRepository repository) {
    return new FavoriteDealUseCase(repository);
  }
}
