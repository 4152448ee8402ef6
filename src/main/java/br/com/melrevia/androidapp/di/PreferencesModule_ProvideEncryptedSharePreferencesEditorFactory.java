/*
 * Supplies a SharedPreferences.Editor for the encrypted store. PreferencesModule derives it from a
 * PreferencesHelper taken from the injected provider.
 */
package br.com.melrevia.androidapp.di;

import android.content.SharedPreferences;

import br.com.melrevia.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideEncryptedSharePreferencesEditorFactory implements Factory<SharedPreferences.Editor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PreferencesModule_ProvideEncryptedSharePreferencesEditorFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // Each get() asks the module again, so whether two injections share one editor depends on the
    // module and the binding's scoping. Changes made through the editor persist only after
    // commit() or apply().
    return provideEncryptedSharePreferencesEditor(preferencesHelperProvider.get());
  }

  public static PreferencesModule_ProvideEncryptedSharePreferencesEditorFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PreferencesModule_ProvideEncryptedSharePreferencesEditorFactory(preferencesHelperProvider);
  }

  public static SharedPreferences.Editor provideEncryptedSharePreferencesEditor(
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideEncryptedSharePreferencesEditor(preferencesHelper));
  }
}
