/*
 * Assembles the OkHttpClient by passing a logging interceptor and a general Interceptor, each from
 * its own provider, to ApiModule. The order in which the two are installed on the client is
 * decided in the module, not here.
 */
package br.com.melrevia.androidapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on each get(), the logging interceptor first. An exception from
    // either stops client creation before ApiModule is called, and a null client from the module
    // fails with NullPointerException.
    return providesOkHttpClient(httpLoggingInterceptorProvider.get(), interceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(httpLoggingInterceptorProvider, interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesOkHttpClient(httpLoggingInterceptor, interceptor));
  }
}
