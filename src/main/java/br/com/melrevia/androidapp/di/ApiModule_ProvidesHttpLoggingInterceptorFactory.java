/*
 * Dagger factory for ApiModule's HttpLoggingInterceptor, which needs no dependencies.
 */
package br.com.melrevia.androidapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the logging interceptor of the Hilt OkHttp client.
 */
public final class ApiModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // Each get calls the module method again; any reuse depends on the component's scoping.
    return providesHttpLoggingInterceptor();
  }

  public static ApiModule_ProvidesHttpLoggingInterceptorFactory create() {
    // With no state to hold, one shared factory serves every caller; InstanceHolder creates it
    // lazily when its class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new ApiModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
