/*
 * Dagger member injection for MainActivity: create wraps a FirebaseManager provider, and
 * injectMembers asks that provider for an instance and assigns it to the activity's
 * firebaseManager field. The provider is queried on every injectMembers call, so whether instances
 * are shared depends on its binding scope. The static injectFirebaseManager sets the field
 * directly, without a provider.
 */
package br.com.melrevia.androidapp.ui.home;

import br.com.melrevia.data.firebase.FirebaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  public MainActivity_MembersInjector(Provider<FirebaseManager> firebaseManagerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FirebaseManager> firebaseManagerProvider) {
    return new MainActivity_MembersInjector(firebaseManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFirebaseManager(instance, firebaseManagerProvider.get());
  }

  public static void injectFirebaseManager(MainActivity instance,
      FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
}
