/*
 * Creates the PreferencesHelper that the SharedPreferences and editor factories in this package
 * depend on. PreferencesModule builds it from an Android Context.
 */
package br.com.melrevia.androidapp.di;

import android.content.Context;

import br.com.melrevia.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The Context comes from the provider at each get(). How many helpers exist at runtime depends
    // on how the graph scopes this binding.
    return providePreferencesHelper(contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesHelperFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesHelperFactory(contextProvider);
  }

  public static PreferencesHelper providePreferencesHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferencesHelper(context));
  }
}
