/*
 * Supplies the plain SharedPreferences by passing a PreferencesHelper from the injected provider
 * to PreferencesModule.
 */
package br.com.melrevia.androidapp.di;

import android.content.SharedPreferences;

import br.com.melrevia.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PreferencesModule_ProvideSharePreferencesFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SharedPreferences get() {
    // There is one module call per get(), and the factory keeps no reference to the returned
    // preferences. Any sharing of a single instance comes from the helper or the graph's scoping.
    return provideSharePreferences(preferencesHelperProvider.get());
  }

  public static PreferencesModule_ProvideSharePreferencesFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PreferencesModule_ProvideSharePreferencesFactory(preferencesHelperProvider);
  }

  public static SharedPreferences provideSharePreferences(PreferencesHelper preferencesHelper) {
    // A null from the module fails here with NullPointerException rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideSharePreferences(preferencesHelper));
  }
}
