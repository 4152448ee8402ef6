/*
 * Supplies RefreshTokenApi from an OkHttpClient, not from Retrofit as the other API services here
 * do. ApiModule decides how the client is used.
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.data.api.RefreshTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideRefreshTokenServiceFactory implements Factory<RefreshTokenApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRefreshTokenServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RefreshTokenApi get() {
    // The client is pulled from its provider on each get(), so the refresh service follows
    // whatever client the graph binds for OkHttpClient.
    return provideRefreshTokenService(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRefreshTokenServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRefreshTokenServiceFactory(okHttpClientProvider);
  }

  public static RefreshTokenApi provideRefreshTokenService(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRefreshTokenService(okHttpClient));
  }
}
