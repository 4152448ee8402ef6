/*
 * Backs the profile and account-edition screens: it loads, edits and saves the user's profile,
 * looks up addresses by zip code, and sends analytics events. Every load, save and lookup collects
 * a use-case flow and maps each Resource status into a ProfileAction, which it writes to a single
 * state flow that the UI observes. Each action carries the profile to show, so the screen can
 * render loading or error states with the data being edited. The login check and the display name
 * saved after each load or save live in the encrypted preferences, while the notification flag
 * lives in the plain preferences.
 */
package br.com.melrevia.home.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import androidx.compose.runtime.mutableStateOf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.data.firebase.FirebaseManager
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.domain.entity.toProfileBody
import br.com.melrevia.domain.usecase.GetAddressZipCodeUseCase
import br.com.melrevia.domain.usecase.GetProfileUseCase
import br.com.melrevia.domain.usecase.UpdateProfileUseCase
import br.com.melrevia.domain.utils.HashingUtils
import br.com.melrevia.home.account.AccountEditionType
import br.com.melrevia.home.account.AddressField
import br.com.melrevia.home.utils.Utils
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val getAddressZipCodeUseCase: GetAddressZipCodeUseCase,
    private val firebaseManager: FirebaseManager,
    private val sharedPreferences: SharedPreferences,
    @Named("encrypted")
    private val encryptedSharedPreferences: SharedPreferences,
    private val utils: Utils,
) : ViewModel() {

    /**
     * The only writable holder of screen state; every fetch, update, lookup and reset replaces its
     * value, so the last call to emit wins.
     */
    private val _profileState = MutableStateFlow<ProfileAction>(ProfileAction.None())
    val profileState: StateFlow<ProfileAction> = _profileState.asStateFlow()

    /**
     * Without a non-empty stored token, this emits UserNotLogged and makes no request.
     */
    fun fetchProfile() {
        if (!isUserLogged()) {
            _profileState.value = ProfileAction.UserNotLogged()
        } else {
            viewModelScope.launch {
                getProfileUseCase().collect { profile ->
                    when (profile.status) {
                        Resource.Status.LOADING -> {
                            // Loading carries an empty profile, so the screen has no old data
                            // during the first load.
                            _profileState.value = ProfileAction.Loading(ProfileEntity())
                        }
                        Resource.Status.SUCCESS -> {
                            // A success with null data falls back to an empty profile and stores
                            // an empty user name.
                            _profileState.value = ProfileAction.Success(profile.data ?: ProfileEntity())
                            val userName = profile.data?.name.orEmpty()
                            updateUserName(userName)
                        }
                        Resource.Status.ERROR -> _profileState.value = ProfileAction.Error(ProfileEntity())
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The new profile is shown right away as Loading and then as Success. The previous profile is
     * only used on error. If the caller leaves the default, an error shows an empty profile and
     * stores an empty name.
     */
    fun updateProfile(previousProfile: ProfileEntity = ProfileEntity(), newProfile: ProfileEntity) {
        val profileBody = newProfile.toProfileBody()
        viewModelScope.launch {
            updateProfileUseCase(profileBody).collect { profileResponse ->
                when (profileResponse.status) {
                    Resource.Status.LOADING -> {
                        _profileState.value = ProfileAction.Loading(newProfile)
                    }
                    Resource.Status.SUCCESS -> {
                        _profileState.value = ProfileAction.Success(newProfile)
                        updateUserName(newProfile.name)
                    }
                    Resource.Status.ERROR -> {
                        _profileState.value = ProfileAction.Error(previousProfile)
                        // On failure the stored user name is restored to the previous name.
                        updateUserName(previousProfile.name)
                    }
                    else -> {}
                }
            }
        }
    }

    fun sendScreenNameEvent(bundle: Bundle) {
        firebaseManager.sendFirebaseEvent("screen_view", bundle)
    }

    /**
     * Each status carries a copy of the profile being edited, so fields outside the address keep
     * the user's edits across the lookup.
     */
    fun fetchAddressByZipCode(zipCode: String, profile: ProfileEntity) {
        viewModelScope.launch {
            getAddressZipCodeUseCase(zipCode).collect { address ->
                when (address.status) {
                    Resource.Status.LOADING -> {
                        // While the lookup runs, the old address fields are cleared and only the
                        // zip code the user typed is kept.
                        _profileState.value = ProfileAction.Loading(
                            profile.copy(
                                streetAddress = "",
                                district = "",
                                addressNumber = "",
                                addressComplement = "",
                                cityId = "",
                                city = "",
                                uf = "",
                                zipCode = zipCode
                            )
                        )
                    }
                    Resource.Status.SUCCESS -> {
                        // Number and complement are blanked because the lookup does not supply
                        // them. The returned zip code loses its hyphen, so "01001-000" becomes
                        // "01001000", which matches the 8-character rule in validateEditableText.
                        _profileState.value = ProfileAction.Success(
                            profile.copy(
                                streetAddress = address.data?.streetAddress.orEmpty(),
                                district = address.data?.district.orEmpty(),
                                addressNumber = "",
                                addressComplement = "",
                                cityId = address.data?.cityId.orEmpty(),
                                city = address.data?.city.orEmpty(),
                                uf = address.data?.uf.orEmpty(),
                                zipCode = address.data?.zipCode.orEmpty().replace("-", "")
                            )
                        )
                    }
                    // A failed lookup keeps the profile being edited in the error state.
                    Resource.Status.ERROR -> _profileState.value = ProfileAction.Error(profile)
                    else -> {}
                }
            }
        }
    }

    /**
     * Compose state rather than part of profileState, so setting a message does not replace the
     * current ProfileAction.
     */
    var errorMessage = mutableStateOf("")
        private set

    fun updateErrorMessage(message: String) {
        errorMessage.value = message
    }

    fun resetProfileAction() {
        _profileState.value = ProfileAction.None()
    }

    /**
     * Replaces the state without any request, for example to show edits that have not been saved
     * yet.
     */
    fun refreshProfile(profile: ProfileEntity) {
        _profileState.value = ProfileAction.Success(profile)
    }

    /**
     * The notification flag takes precedence: when it is set, the text becomes the key of a
     * boolean entry, and the security flag is ignored.
     */
    fun sendFirebaseBundle(
        flow: String,
        location: String,
        text: String,
        section: String,
        isNotification: Boolean = false,
        isSecurity: Boolean = false,
        isNotificationEnabled: Boolean = false
    ) {
        val bundle = Bundle().apply {
            putString("flow", flow)
            putString("location", location)
            if (isNotification) {
                putBoolean(text, isNotificationEnabled)
            } else {
                if (isSecurity) {
                    // Hashes the email of whatever profile the state holds at this moment. This is
                    // the empty profile when the state is None or UserNotLogged.
                    putString("email_hash", HashingUtils.sha256(_profileState.value.data.email))
                    putString("text", text)
                } else {
                    putString("text", text)
                }
            }
            putString("section", section)
        }

        firebaseManager.sendFirebaseEvent("navigation_click", bundle)
    }

    fun fetchUrlFromFirebaseRemoteConfig(type: RemoteConfigType, completion: (String) -> Unit) {
        firebaseManager.fetchUrlFromRemoteConfig(type) {
            completion(it)
        }
    }

    /**
     * Returns a copy of the profile with only the field picked by the edition type replaced, for
     * use with updateProfile.
     */
    fun getProfileUpdated(
        type: AccountEditionType,
        text: String,
        profile: ProfileEntity,
    ): ProfileEntity {
        return when(type) {
            is AccountEditionType.AddressEdition -> when(type.addressField) {
                AddressField.DISTRICT -> profile.copy(district = text)
                AddressField.ZIPCODE -> profile.copy(zipCode = text)
                AddressField.STREET -> profile.copy(streetAddress = text)
                AddressField.NUMBER -> profile.copy(addressNumber = text)
                AddressField.COMPLEMENT -> profile.copy(addressComplement = text)
            }
            is AccountEditionType.BirthdateEdition -> profile.copy(birthdate = utils.formatDataByType(text, "##/##/####"))
            is AccountEditionType.DocumentEdition -> profile.copy(
                document = text.replace(".", "").replace("-", "").toLong(),
                documentString = utils.formatDataByType(text, "###.###.###-##")
            )
            is AccountEditionType.EmailEdition -> profile.copy(email = text)
            is AccountEditionType.NameEdition -> {
                // Splitting on single spaces keeps only the first and last words, so "Ana Maria
                // Souza" becomes "Ana Souza".
                val firstAndLastName = text.split(" ")
                if (firstAndLastName.size == 1) {
                    profile.copy(name = firstAndLastName[0])
                } else {
                    profile.copy(name =  firstAndLastName.first() + " " + firstAndLastName.last() )
                }
            }
            // The first two digits are the area code, the rest is the number
            is AccountEditionType.PhoneEdition -> profile.copy(
                codeMobilePhone = text.take(2),
                mobilePhone = text.drop(2),
            )
        }
    }

    /**
     * Address fields other than the zip code are always valid. The else branch covers document and
     * phone editions, which must have exactly 11 characters.
     */
    fun validateEditableText(text: String, type: AccountEditionType): Boolean {
        return when (type) {
            is AccountEditionType.BirthdateEdition -> utils.getRegexPattern(type).matches(utils.formatDataByType(text, "##/##/####")) && utils.isDateSmallerThanCurrent(text)
            is AccountEditionType.NameEdition -> utils.getRegexPattern(type).matches(text)
            is AccountEditionType.AddressEdition -> type.addressField != AddressField.ZIPCODE || text.length == 8
            is AccountEditionType.EmailEdition -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
            else -> text.length == 11
        }
    }

    /**
     * Address, email and name text pass through unchanged; birthdate, document and phone use the
     * masks shown.
     */
    fun getTextFieldByType(text: String, type: AccountEditionType): String = when (type) {
        is AccountEditionType.AddressEdition -> text
        is AccountEditionType.BirthdateEdition -> utils.formatDataByType(text, "##/##/####")
        is AccountEditionType.DocumentEdition -> utils.formatDataByType(text, "###.###.###-##")
        is AccountEditionType.EmailEdition -> text
        is AccountEditionType.NameEdition -> text
        is AccountEditionType.PhoneEdition -> utils.formatDataByType(text, "(##) ##### ####")
    }

    /**
     * Validation is called on the viewModel argument, not on this instance. The button is enabled
     * only when the text is non-empty, differs from the previous text after trailing spaces are
     * trimmed, and passes validation. For example, "Ana " against "Ana" stays disabled.
     */
    fun getAccountEditionButtonState(
        viewModel: ProfileViewModel,
        newText: String,
        previousText: String,
        type: AccountEditionType
    ): IdsMainButtonStateType {
        return if (newText.isNotEmpty() && newText.trimEnd() != previousText) {
            if (viewModel.validateEditableText(newText, type)) {
                IdsMainButtonStateType.ENABLED
            } else {
                IdsMainButtonStateType.DISABLED
            }
        } else {
            IdsMainButtonStateType.DISABLED
        }
    }

    /**
     * The flag is committed synchronously before Firebase is told, so a read right after this call
     * sees the new value.
     */
    fun updateGeneralNotificationStatus(enabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean("key_enable_general_notification", enabled)
            .commit()
        firebaseManager.enableGeneralNotifications(enabled)
    }

    fun getGeneralNotificationStatus(): Boolean {
        // Reads false until a value has been stored.
        return sharedPreferences.getBoolean("key_enable_general_notification", false)
    }

    /**
     * Stored with apply, so the write finishes in the background. The name is cut to first and
     * last words first.
     */
    fun updateUserName(userName: String) {
        encryptedSharedPreferences.edit()
            .putString("logged_user_name_saved", getFirstAndLastName(userName))
            .apply()
    }

    /**
     * When the name has no space, it is returned whole, so an empty name stays empty. A trailing
     * space gives an empty last word, so "Ana " returns "Ana ".
     */
    fun getFirstAndLastName(name: String) : String {
        val firstAndLastName = name.split(" ")
        return if (firstAndLastName.size > 1) {
            firstAndLastName.first() + " " + firstAndLastName.last()
        } else {
            firstAndLastName.first()
        }
    }

    fun isUserLogged(): Boolean {
        // A missing token and an empty token both count as logged out.
        return (encryptedSharedPreferences.getString("key_user_token", "") ?: "" ).isNotEmpty()
    }

    /**
     * Each subclass passes its entity up as data, so callers can read the profile without checking
     * which state it is. None and UserNotLogged always carry an empty profile. They are plain
     * classes, so each new instance is unequal to the last one and is still emitted by the state
     * flow.
     */
    sealed class ProfileAction(val data: ProfileEntity) {
        data class Loading(val entity: ProfileEntity) : ProfileAction(entity)
        data class Success(val entity: ProfileEntity) : ProfileAction(entity)
        data class Error(val entity: ProfileEntity) : ProfileAction(entity)
        class None : ProfileAction(ProfileEntity())
        class UserNotLogged : ProfileAction(ProfileEntity())
    }
}
