/*
 * Supplies HomeApi by fetching Retrofit from its provider and handing it to ApiModule, with one
 * module call per get().
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHomeApiServiceFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // No Retrofit or HomeApi reference is kept between calls, so this factory itself never reuses
    // an earlier service.
    return provideHomeApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideHomeApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHomeApiServiceFactory(retrofitProvider);
  }

  public static HomeApi provideHomeApiService(Retrofit retrofit) {
    // If ApiModule returns null, checkNotNullFromProvides throws NullPointerException instead of
    // letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHomeApiService(retrofit));
  }
}
