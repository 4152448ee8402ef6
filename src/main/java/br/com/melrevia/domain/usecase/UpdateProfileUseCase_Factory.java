/*
 * Dagger factory for UpdateProfileUseCase. get pulls a ProfileRepository from the provider on each
 * call and builds a new use case with it, while create and newInstance are static entry points for
 * wiring and for direct construction.
 */
package br.com.melrevia.domain.usecase;

import br.com.melrevia.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public UpdateProfileUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // The repository is fetched from the provider at each call.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new UpdateProfileUseCase_Factory(repositoryProvider);
  }

  public static UpdateProfileUseCase newInstance(ProfileRepository repository) {
    return new UpdateProfileUseCase(repository);
  }
}
