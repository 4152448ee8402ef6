/*
 * Handles each edit of the address complement by trimming the text, marking the complement as the
 * field being edited, showing the text, and asking the view model for an updated profile, all
 * through states the caller owns.
 */
package br.com.melrevia.home.account

import androidx.compose.runtime.MutableState

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.profile.ProfileViewModel

internal class ComplementAddressChangeHandler(
    private val textContentComplementAddress: MutableState<String>,
    private val viewModel: ProfileViewModel,
    private val typeDelegate: MutableState<AccountEditionType.AddressEdition>,
    private val profileDelegate: MutableState<ProfileEntity>
) :
    (String) -> Unit {

    override fun invoke(text: String) {

        // Leading whitespace is dropped while typing; trailing whitespace only when stored in the profile
        val sanitizedText = text.trimStart()

        // This value is passed as the type for the profile update below, so it must be set before
        // that call.
        typeDelegate.value = AccountEditionType.AddressEdition(
            AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS,
            AddressField.COMPLEMENT
        )

        textContentComplementAddress.value = sanitizedText

        // Example: typing "  Apt 4 " shows "Apt 4 " in the field and sends "Apt 4" to the view
        // model.
        profileDelegate.value = viewModel.getProfileUpdated(
            type = typeDelegate.value,
            text = sanitizedText.trimEnd(),
            profile = profileDelegate.value
        )
    }
}
