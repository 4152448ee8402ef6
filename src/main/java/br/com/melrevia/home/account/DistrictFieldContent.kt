/*
 * Renders the district text field inside a lazy list item, showing districtAddress and sending
 * every edit through DistrictChangeHandler, which writes back to the same states this class holds.
 * Because the field reads districtAddress.value, each write from the handler recomposes it with
 * the new text.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.Theme

internal class DistrictFieldContent(private val districtAddress: MutableState<String>, private val viewModel: ProfileViewModel, private val typeState: MutableState<AccountEditionType.AddressEdition>, private val profileState: MutableState<ProfileEntity>) {
        /**
         * itemScope is never read, and the annotation silences the warning for it.
         */
        @Suppress("UNUSED_PARAMETER")
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            // A new handler is built on each recomposition from the same four states, so it keeps
            // nothing of its own between edits. The hint comes from a string resource, and the
            // keyboard is plain text.
            IdsInputTextField(
                modifier = Modifier.padding(
                    top = Theme.design.size.general.idsSizeGeneral24x.dp
                ),
                value = districtAddress.value,
                onValueChange = DistrictChangeHandler(districtAddress, viewModel, typeState, profileState),
                hint = stringResource(R.string.address_edition_tag_district),
                state = IdsInputTextFieldState.Enabled(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                )
            )
        }
    }
