/*
 * Draws the address number input as a lazy list item. The field shows the shared text state and
 * passes each change to NumberChangeHandler, along with the view model, edition type and profile
 * states, so the handler can update them. A numeric keyboard is requested, but the keyboard type
 * only picks the on-screen layout and does not filter the text.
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

/**
 * This matches ComplementAddressItemContent in shape, but the view model comes second in the
 * constructor, so positional calls must follow this order.
 */
internal class NumberAddressItemContent(
    private val textContentNumberAddress: MutableState<String>,
    private val viewModel: ProfileViewModel,
    private val typeDelegate: MutableState<AccountEditionType.AddressEdition>,
    private val profileDelegate: MutableState<ProfileEntity>
) {

    @Composable
    fun LazyItemScope.Content() {

        // Reading the value during composition makes each write to the state redraw the field.
        val textNumberAddress = textContentNumberAddress.value

        IdsInputTextField(
            modifier = Modifier.padding(
                top = Theme.design.size.general.idsSizeGeneral24x.dp
            ),
            value = textNumberAddress,
            hint = stringResource(id = R.string.address_edition_tag_number),
            state = IdsInputTextFieldState.Enabled(),
            onValueChange = NumberChangeHandler(
                textContentNumberAddress,
                viewModel,
                typeDelegate,
                profileDelegate
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )
    }
}
