/*
 * Supplies ProfileApi by resolving Retrofit from the injected provider and passing it to
 * ApiModule, which builds the service.
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.data.api.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProfileApiServiceFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProfileApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // Both the Retrofit lookup and the module call repeat on every get(). Sharing one ProfileApi
    // instance therefore depends on the graph's scoping, not on this class.
    return provideProfileApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideProfileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProfileApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a Retrofit can get the service without creating a factory.
   */
  public static ProfileApi provideProfileApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideProfileApiService(retrofit));
  }
}
