/*
 * Obtains the OkHttp Interceptor from ApiModule, which needs an Android Context taken from the
 * injected provider.
 */
package br.com.melrevia.androidapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_GetHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  public ApiModule_GetHeaderInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is not stored. It is fetched at call time, and the module is called again with
    // whatever Context the provider returns at that moment.
    return getHeaderInterceptor(contextProvider.get());
  }

  public static ApiModule_GetHeaderInterceptorFactory create(Provider<Context> contextProvider) {
    return new ApiModule_GetHeaderInterceptorFactory(contextProvider);
  }

  public static Interceptor getHeaderInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.getHeaderInterceptor(context));
  }
}
