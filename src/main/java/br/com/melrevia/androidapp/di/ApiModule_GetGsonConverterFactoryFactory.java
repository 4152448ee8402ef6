/*
 * Supplies the GsonConverterFactory from ApiModule. The factory holds no state, so one shared
 * instance serves all callers.
 */
package br.com.melrevia.androidapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_GetGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return getGsonConverterFactory();
  }

  public static ApiModule_GetGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory getGsonConverterFactory() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.getGsonConverterFactory());
  }

  private static final class InstanceHolder {
    private static final ApiModule_GetGsonConverterFactoryFactory INSTANCE = new ApiModule_GetGsonConverterFactoryFactory();
  }
}
