/*
 * Renders the zip code input, whose hint, mask and enabled or error look all come from states that
 * ZipCodeChangeHandler rewrites on each edit. Because of this, the field follows validation and
 * the edit mode after every keystroke. A numeric keyboard is requested.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.Theme

internal class ZipCodeFieldContent(private val zipCodeAddress: MutableState<String>, private val typeState: MutableState<AccountEditionType.AddressEdition>, private val inputTextFieldState: MutableState<IdsInputTextFieldState>, private val viewModel: ProfileViewModel, private val errorMessage: String, private val profileState: MutableState<ProfileEntity>) {
        /**
         * itemScope is never read, and the annotation silences the warning for it.
         */
        @Suppress("UNUSED_PARAMETER")
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            // The constructor takes its arguments in a different order than ZipCodeChangeHandler,
            // so they are reordered when forwarded. The hint and the mask are derived from
            // typeState.value, and state shows Error(errorMessage) after a failed validation.
            IdsInputTextField(
                modifier = Modifier.padding(
                    top = Theme.design.size.general.idsSizeGeneral24x.dp
                ),
                value = zipCodeAddress.value,
                onValueChange = ZipCodeChangeHandler(zipCodeAddress, viewModel, errorMessage, typeState, inputTextFieldState, profileState),
                hint = getHintTextField(typeState.value),
                state = inputTextFieldState.value,
                visualTransformation = MaskTransformation(typeState.value),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
            )
        }
    }
