/*
 * Creates LoginViewModel for Dagger: get reads FirebaseManager from the stored provider on each
 * call and hands it to newInstance, which calls the constructor, so every get returns a new view
 * model.
 */
package br.com.melrevia.home.login;

import br.com.melrevia.data.firebase.FirebaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  public LoginViewModel_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(firebaseManagerProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<FirebaseManager> firebaseManagerProvider) {
    // Does the same as the constructor and serves as the static entry point.
    return new LoginViewModel_Factory(firebaseManagerProvider);
  }

  public static LoginViewModel newInstance(FirebaseManager firebaseManager) {
    return new LoginViewModel(firebaseManager);
  }
}
