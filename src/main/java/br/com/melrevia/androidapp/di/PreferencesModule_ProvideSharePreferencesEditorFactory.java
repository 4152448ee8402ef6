/*
 * Supplies the plain SharedPreferences.Editor, the non-encrypted counterpart of the encrypted
 * editor factory. Both take the same PreferencesHelper binding.
 */
package br.com.melrevia.androidapp.di;

import android.content.SharedPreferences;

import br.com.melrevia.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSharePreferencesEditorFactory implements Factory<SharedPreferences.Editor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PreferencesModule_ProvideSharePreferencesEditorFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // The helper is resolved again on each get() and the module is called again. Edits made
    // through the returned editor take effect only after commit() or apply().
    return provideSharePreferencesEditor(preferencesHelperProvider.get());
  }

  public static PreferencesModule_ProvideSharePreferencesEditorFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PreferencesModule_ProvideSharePreferencesEditorFactory(preferencesHelperProvider);
  }

  /**
   * Static, so callers holding a helper can get the editor without building a factory.
   */
  public static SharedPreferences.Editor provideSharePreferencesEditor(
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideSharePreferencesEditor(preferencesHelper));
  }
}
