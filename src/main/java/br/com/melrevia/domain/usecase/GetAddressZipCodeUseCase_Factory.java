/*
 * Supplies GetAddressZipCodeUseCase instances to Dagger. It holds one AddressRepository provider
 * and defers to newInstance, which wraps the repository in a new use case.
 */
package br.com.melrevia.domain.usecase;

import br.com.melrevia.domain.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressZipCodeUseCase_Factory implements Factory<GetAddressZipCodeUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  public GetAddressZipCodeUseCase_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAddressZipCodeUseCase get() {
    // The repository is fetched from the provider on each call rather than at construction, and a
    // new use case is returned every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetAddressZipCodeUseCase_Factory create(
      Provider<AddressRepository> repositoryProvider) {
    return new GetAddressZipCodeUseCase_Factory(repositoryProvider);
  }

  public static GetAddressZipCodeUseCase newInstance(AddressRepository repository) {
    return new GetAddressZipCodeUseCase(repository);
  }
}
