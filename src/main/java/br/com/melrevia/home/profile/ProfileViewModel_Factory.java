/*
 * Creates ProfileViewModel for Dagger from seven stored providers. The constructor and the static
 * create only store them. get resolves all seven in turn and passes the results to newInstance,
 * which calls the view model constructor. Each get therefore yields a new view model built from
 * whatever the providers return at that moment.
 */
package br.com.melrevia.home.profile;

import android.content.SharedPreferences;

import br.com.melrevia.data.firebase.FirebaseManager;
import br.com.melrevia.domain.usecase.GetAddressZipCodeUseCase;
import br.com.melrevia.domain.usecase.GetProfileUseCase;
import br.com.melrevia.domain.usecase.UpdateProfileUseCase;
import br.com.melrevia.home.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<GetAddressZipCodeUseCase> getAddressZipCodeUseCaseProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * This provider and the next one share the type SharedPreferences, so the compiler cannot catch
   * them being swapped. Only their position in every parameter list keeps the plain store and the
   * encrypted store apart.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<Utils> utilsProvider;

  public ProfileViewModel_Factory(Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetAddressZipCodeUseCase> getAddressZipCodeUseCaseProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Utils> utilsProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.getAddressZipCodeUseCaseProvider = getAddressZipCodeUseCaseProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order here must match newInstance and the constructor exactly. For example,
    // swapping the fifth and sixth arguments still compiles but hands the view model the two
    // preference stores the wrong way round.
    return newInstance(getProfileUseCaseProvider.get(), updateProfileUseCaseProvider.get(), getAddressZipCodeUseCaseProvider.get(), firebaseManagerProvider.get(), sharedPreferencesProvider.get(), encryptedSharedPreferencesProvider.get(), utilsProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetAddressZipCodeUseCase> getAddressZipCodeUseCaseProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Utils> utilsProvider) {
    return new ProfileViewModel_Factory(getProfileUseCaseProvider, updateProfileUseCaseProvider, getAddressZipCodeUseCaseProvider, firebaseManagerProvider, sharedPreferencesProvider, encryptedSharedPreferencesProvider, utilsProvider);
  }

  /**
   * Lets callers with ready dependencies build the view model without providers; in get, any
   * failing provider throws before this is reached.
   */
  public static ProfileViewModel newInstance(GetProfileUseCase getProfileUseCase,
      UpdateProfileUseCase updateProfileUseCase,
      GetAddressZipCodeUseCase getAddressZipCodeUseCase, FirebaseManager firebaseManager,
      SharedPreferences sharedPreferences, SharedPreferences encryptedSharedPreferences,
      Utils utils) {
    return new ProfileViewModel(getProfileUseCase, updateProfileUseCase, getAddressZipCodeUseCase, firebaseManager, sharedPreferences, encryptedSharedPreferences, utils);
  }
}
