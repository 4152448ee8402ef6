/*
 * Builds AddressRepositoryImpl objects for Dagger. The constructor only stores five providers.
 * get() pulls one value from each and passes them to newInstance, which calls the repository
 * constructor. create is a static shortcut to the constructor, and newInstance serves callers that
 * already hold the dependencies.
 */
package br.com.melrevia.data.repository;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import br.com.melrevia.data.api.AddressApi;
import br.com.melrevia.data.api.RefreshTokenApi;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<AddressApi> apiProvider;

  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<Editor> encryptedSharedPreferencesEditorProvider;

  /**
   * The providers are stored without being called, so building the factory creates no dependencies
   * and checks none of them for null.
   */
  public AddressRepositoryImpl_Factory(
      Provider<AddressApi> apiProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Editor> encryptedSharedPreferencesEditorProvider) {
    this.apiProvider = apiProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.encryptedSharedPreferencesEditorProvider = encryptedSharedPreferencesEditorProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Each call returns a new repository. Arguments are evaluated left to right, so the API
    // provider is queried first and the editor provider last, and a null from any provider is
    // passed on unchanged.
    return newInstance(
        apiProvider.get(),
        refreshTokenApiProvider.get(),
        gsonProvider.get(),
        encryptedSharedPreferencesProvider.get(),
        encryptedSharedPreferencesEditorProvider.get());
  }

  public static AddressRepositoryImpl_Factory create(
      Provider<AddressApi> apiProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Editor> encryptedSharedPreferencesEditorProvider) {
    return new AddressRepositoryImpl_Factory(
        apiProvider,
        refreshTokenApiProvider,
        gsonProvider,
        encryptedSharedPreferencesProvider,
        encryptedSharedPreferencesEditorProvider);
  }

  /**
   * Arguments must follow the repository constructor's order. The preferences object and its
   * Editor arrive as separate values, and nothing here checks that they belong together.
   */
  public static AddressRepositoryImpl newInstance(
      AddressApi api,
      RefreshTokenApi refreshTokenApi,
      Gson gson,
      SharedPreferences encryptedSharedPreferences,
      Editor encryptedSharedPreferencesEditor) {
    return new AddressRepositoryImpl(
        api,
        refreshTokenApi,
        gson,
        encryptedSharedPreferences,
        encryptedSharedPreferencesEditor);
  }
}
