/*
 * Supplies the Gson instance from ApiModule through a single shared, stateless factory.
 */
package br.com.melrevia.androidapp.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return getGson();
  }

  public static ApiModule_GetGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson getGson() {
    // Each call asks ApiModule again, so whether the same Gson comes back depends on the module,
    // not on this class.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.getGson());
  }

  private static final class InstanceHolder {
    private static final ApiModule_GetGsonFactory INSTANCE = new ApiModule_GetGsonFactory();
  }
}
