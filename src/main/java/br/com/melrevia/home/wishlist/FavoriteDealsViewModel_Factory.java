/*
 * Creates FavoriteDealsViewModel for Dagger from five stored providers of the same types, in the
 * same order, as the home screen's factory. The constructor and create only store them. get
 * resolves each provider in turn and passes the results to newInstance, which calls the
 * constructor, so every get returns a new view model.
 */
package br.com.melrevia.home.wishlist;

import android.content.SharedPreferences;

import br.com.melrevia.data.firebase.FirebaseManager;
import br.com.melrevia.domain.usecase.FavoriteDealUseCase;
import br.com.melrevia.domain.usecase.GetFavoriteDealsUseCase;
import br.com.melrevia.domain.usecase.RemoveFavoriteDealUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteDealsViewModel_Factory implements Factory<FavoriteDealsViewModel> {
  private final Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider;

  private final Provider<RemoveFavoriteDealUseCase> removeFavoriteDealUseCaseProvider;

  private final Provider<GetFavoriteDealsUseCase> getFavoriteDealsUseCaseProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * The type is plain SharedPreferences, and only the name marks this as the encrypted store, so
   * the binding that supplies it decides which store the view model gets.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  public FavoriteDealsViewModel_Factory(Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider,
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
  public FavoriteDealsViewModel get() {
    // All five providers are queried on each call. If one throws, the exception propagates and
    // nothing is built. Whether instances share dependencies rests on how the providers are
    // scoped.
    return newInstance(favoriteDealUseCaseProvider.get(), removeFavoriteDealUseCaseProvider.get(), getFavoriteDealsUseCaseProvider.get(), firebaseManagerProvider.get(), encryptedSharedPreferencesProvider.get());
  }

  public static FavoriteDealsViewModel_Factory create(
      Provider<FavoriteDealUseCase> favoriteDealUseCaseProvider,
      Provider<RemoveFavoriteDealUseCase> removeFavoriteDealUseCaseProvider,
      Provider<GetFavoriteDealsUseCase> getFavoriteDealsUseCaseProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    return new FavoriteDealsViewModel_Factory(favoriteDealUseCaseProvider, removeFavoriteDealUseCaseProvider, getFavoriteDealsUseCaseProvider, firebaseManagerProvider, encryptedSharedPreferencesProvider);
  }

  /**
   * The argument order must match FavoriteDealsViewModel's constructor; callers holding ready
   * dependencies can use this directly without providers.
   */
  public static FavoriteDealsViewModel newInstance(FavoriteDealUseCase favoriteDealUseCase,
      RemoveFavoriteDealUseCase removeFavoriteDealUseCase,
      GetFavoriteDealsUseCase getFavoriteDealsUseCase, FirebaseManager firebaseManager,
      SharedPreferences encryptedSharedPreferences) {
    return new FavoriteDealsViewModel(favoriteDealUseCase, removeFavoriteDealUseCase, getFavoriteDealsUseCase, firebaseManager, encryptedSharedPreferences);
  }
}
