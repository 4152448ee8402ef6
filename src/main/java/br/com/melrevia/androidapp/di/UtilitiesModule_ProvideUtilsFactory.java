/*
 * Supplies the Utils object from UtilitiesModule through one lazily created, shared factory
 * instance with no dependencies.
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.home.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideUtilsFactory implements Factory<Utils> {
  @Override
  public Utils get() {
    return provideUtils();
  }

  public static UtilitiesModule_ProvideUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Utils provideUtils() {
    // A null from the module throws NullPointerException here, so an injected Utils reference is
    // never null.
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.INSTANCE.provideUtils());
  }

  private static final class InstanceHolder {
    private static final UtilitiesModule_ProvideUtilsFactory INSTANCE = new UtilitiesModule_ProvideUtilsFactory();
  }
}
