/*
 * Supplies HomeRepositoryImpl objects to Dagger through the Factory interface. Five providers are
 * captured at construction. Each get() resolves all of them and forwards the results to
 * newInstance, the single place that calls the repository constructor. create wraps the
 * constructor, while newInstance can be used directly with ready-made dependencies.
 */
package br.com.melrevia.data.repository;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import br.com.melrevia.data.api.HomeApi;
import br.com.melrevia.data.api.RefreshTokenApi;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<HomeApi> apiProvider;

  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<Editor> encryptedSharedPreferencesEditorProvider;

  /**
   * Nothing is resolved here; the providers are only queried later, on each get().
   */
  public HomeRepositoryImpl_Factory(
      Provider<HomeApi> apiProvider,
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
  public HomeRepositoryImpl get() {
    // No caching happens in this class, so every call yields a distinct HomeRepositoryImpl. The
    // providers are read in parameter order, HomeApi first, and their values, null included, are
    // forwarded as is.
    return newInstance(
        apiProvider.get(),
        refreshTokenApiProvider.get(),
        gsonProvider.get(),
        encryptedSharedPreferencesProvider.get(),
        encryptedSharedPreferencesEditorProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<HomeApi> apiProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Editor> encryptedSharedPreferencesEditorProvider) {
    return new HomeRepositoryImpl_Factory(
        apiProvider,
        refreshTokenApiProvider,
        gsonProvider,
        encryptedSharedPreferencesProvider,
        encryptedSharedPreferencesEditorProvider);
  }

  public static HomeRepositoryImpl newInstance(
      HomeApi api,
      RefreshTokenApi refreshTokenApi,
      Gson gson,
      SharedPreferences encryptedSharedPreferences,
      Editor encryptedSharedPreferencesEditor) {
    // The SharedPreferences and its Editor are independent arguments; this method does not derive
    // one from the other.
    return new HomeRepositoryImpl(
        api,
        refreshTokenApi,
        gson,
        encryptedSharedPreferences,
        encryptedSharedPreferencesEditor);
  }
}
