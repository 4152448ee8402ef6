/*
 * Supplies the encrypted SharedPreferences instance, which PreferencesModule obtains from a
 * PreferencesHelper that this class pulls from its provider.
 */
package br.com.melrevia.androidapp.di;

import android.content.SharedPreferences;

import br.com.melrevia.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideEncryptedSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PreferencesModule_ProvideEncryptedSharePreferencesFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SharedPreferences get() {
    // The helper is fetched on each get() and handed straight to the module.
    // checkNotNullFromProvides rejects a null result from the module with NullPointerException.
    return provideEncryptedSharePreferences(preferencesHelperProvider.get());
  }

  public static PreferencesModule_ProvideEncryptedSharePreferencesFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PreferencesModule_ProvideEncryptedSharePreferencesFactory(preferencesHelperProvider);
  }

  /**
   * Static, so callers that already hold a helper can skip the provider.
   */
  public static SharedPreferences provideEncryptedSharePreferences(
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideEncryptedSharePreferences(preferencesHelper));
  }
}
