/*
 * Builds HomeViewModel instances for Dagger from five stored providers. The constructor and the
 * static create only store the providers. get resolves each provider and passes the results to
 * newInstance, which calls the view model constructor. The stored providers are the only state, so
 * every get call asks every provider again and returns a new view model.
 */
package br.com.melrevia.home.home;

import android.content.SharedPreferences;

import br.com.melrevia.data.firebase.FirebaseManager;
import br.com.melrevia.domain.usecase.FavoriteDealUseCase;
import br.com.melrevia.domain.usecase.GetFavoriteDealsUseCase;
import br.com.melrevia.domain.usecase.RemoveFavoriteDealUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider;

  private final Provider<RemoveFavoriteDealUseCase> removeFavoriteDealUseCaseProvider;

  private final Provider<GetFavoriteDealsUseCase> getFavoriteDealsUseCaseProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * Only the field name marks this as the encrypted store; the type does not set it apart from any
   * other SharedPreferences binding, so the binding that supplies it decides which store the view
   * model gets.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  public HomeViewModel_Factory(Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider,
      Provider<RemoveFavoriteDealUseCase> removeFavoriteDealUseCaseProvider,
      Provider<GetFavoriteDealsUseCase> getFavoriteDealsUseCaseProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    this.favoriteDealUseCaseProvider = favoriteDealUseCaseProvider;
    this.removeFavoriteDealUseCaseProvider = removeFavoriteDealUseCaseProvider;
    this.getFavoriteDealsUseCaseProvider = getFavoriteDealsUseCaseProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved in constructor parameter order on each call. Whether two view models
    // share a use case or FirebaseManager depends only on how those providers are scoped. If a
    // provider throws, the exception propagates and no view model is built.
    return newInstance(favoriteDealUseCaseProvider.get(), removeFavoriteDealUseCaseProvider.get(), getFavoriteDealsUseCaseProvider.get(), firebaseManagerProvider.get(), encryptedSharedPreferencesProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider,
      Provider<RemoveFavoriteDealUseCase> removeFavoriteDealUseCaseProvider,
      Provider<GetFavoriteDealsUseCase> getFavoriteDealsUseCaseProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    return new HomeViewModel_Factory(favoriteDealUseCaseProvider, removeFavoriteDealUseCaseProvider, getFavoriteDealsUseCaseProvider, firebaseManagerProvider, encryptedSharedPreferencesProvider);
  }

  /**
   * Takes ready dependencies and skips the providers, so code that already holds them can build
   * the view model directly; the argument order must match HomeViewModel's constructor.
   */
  public static HomeViewModel newInstance(FavoriteDealUseCase favoriteDealUseCase,
      RemoveFavoriteDealUseCase removeFavoriteDealUseCase,
      GetFavoriteDealsUseCase getFavoriteDealsUseCase, FirebaseManager firebaseManager,
      SharedPreferences encryptedSharedPreferences) {
    return new HomeViewModel(favoriteDealUseCase, removeFavoriteDealUseCase, getFavoriteDealsUseCase, firebaseManager, encryptedSharedPreferences);
  }
}
