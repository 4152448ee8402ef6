/*
 * Reacts to each edit of the address number by storing the text, marking NUMBER as the field under
 * edit, and folding the value into the shared profile state.
 */
package br.com.melrevia.home.account

import androidx.compose.runtime.MutableState

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.profile.ProfileViewModel

internal class NumberChangeHandler(private val numberAddress: MutableState<String>, private val viewModel: ProfileViewModel, private val typeState: MutableState<AccountEditionType.AddressEdition>, private val profileState: MutableState<ProfileEntity>) : (String) -> Unit {
        override fun invoke(input: String) {
            val text = input.trimStart()
            // This must be set before the profile update below, which is passed typeState.value
            // along with the text.
            typeState.value = AccountEditionType.AddressEdition(AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS, AddressField.NUMBER)
            numberAddress.value = text
            profileState.value = viewModel.getProfileUpdated(typeState.value, text.trimEnd(), profileState.value)
        }
    }
