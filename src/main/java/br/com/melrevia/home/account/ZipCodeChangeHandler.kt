/*
 * Handles zip code edits by capping the input at 8 characters and validating it through the view
 * model, which switches the field between its normal and error look. It then updates the profile
 * and starts an address lookup once a full, valid code is typed. The edit mode is written to
 * typeState first so that the validation, the profile update and the lookup all see it.
 */
package br.com.melrevia.home.account

import androidx.compose.runtime.MutableState

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState

internal class ZipCodeChangeHandler(private val zipCodeAddress: MutableState<String>, private val viewModel: ProfileViewModel, private val errorMessage: String, private val typeState: MutableState<AccountEditionType.AddressEdition>, private val inputTextFieldState: MutableState<IdsInputTextFieldState>, private val profileState: MutableState<ProfileEntity>) : (String) -> Unit {
        override fun invoke(input: String) {
            val text = input.trimStart()
            // This is set even when the input is rejected by the length check below.
            typeState.value = AccountEditionType.AddressEdition(AddressEditionState.RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS, AddressField.ZIPCODE)

            // Longer input is dropped and the field keeps its previous value, so a ninth character
            // typed after "01310100" leaves the text unchanged.
            if(text.length <= 8){
                zipCodeAddress.value = text
                val editableTextValidated = viewModel.validateEditableText(text, typeState.value)
                inputTextFieldState.value = if (editableTextValidated) {
                    IdsInputTextFieldState.Enabled()
                } else {
                    IdsInputTextFieldState.Error(errorMessage)
                }
                profileState.value = viewModel.getProfileUpdated(typeState.value, text.trimEnd(), profileState.value)
                // Look the address up once the zip code has all 8 digits
                if (text.length == 8 && editableTextValidated) {
                    // This writes the property on the object already held by typeState rather than
                    // assigning a new value to typeState.
                    typeState.value.addressState = AddressEditionState.RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS
                    viewModel.fetchAddressByZipCode(zipCodeAddress.value, profileState.value)
                }
            }
        }
    }
