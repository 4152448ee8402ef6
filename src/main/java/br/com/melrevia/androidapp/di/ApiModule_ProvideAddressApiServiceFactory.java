/*
 * Turns the Retrofit instance from the injected provider into the AddressApi service, leaving
 * construction to ApiModule.
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.data.api.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAddressApiServiceFactory implements Factory<AddressApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAddressApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApi get() {
    // Retrofit is resolved on each get(), so the service is built against whichever Retrofit the
    // provider currently yields. A null module result raises NullPointerException.
    return provideAddressApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideAddressApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAddressApiServiceFactory(retrofitProvider);
  }

  public static AddressApi provideAddressApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAddressApiService(retrofit));
  }
}
