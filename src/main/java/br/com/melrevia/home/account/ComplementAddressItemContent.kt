/*
 * Draws the address complement input as a lazy list item. It reads the text from shared state and
 * sends every change through ComplementAddressChangeHandler, which writes back to that text, the
 * edition type and the profile. The class only holds those states and the view model. Content has
 * to run inside a LazyItemScope, such as an item of a LazyColumn.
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.Theme

internal class ComplementAddressItemContent(
    private val textContentComplementAddress: MutableState<String>,
    private val typeDelegate: MutableState<AccountEditionType.AddressEdition>,
    private val viewModel: ProfileViewModel,
    private val profileDelegate: MutableState<ProfileEntity>
) {

    /**
     * A new handler is built on each recomposition, which does no harm because it keeps no state
     * of its own.
     */
    @Composable
    fun LazyItemScope.Content() {

        // The field shows this state rather than the raw input, so after the handler's write it
        // redraws with the trimmed text and leading spaces never appear.
        val textComplementAddress = textContentComplementAddress.value

        // The complement is free text and is shown without a mask. After any edit the
        // handler stores a COMPLEMENT edition in typeDelegate.
        IdsInputTextField(
            modifier = Modifier.padding(
                top = Theme.design.size.general.idsSizeGeneral24x.dp
            ),
            value = textComplementAddress,
            hint = stringResource(id = R.string.address_edition_tag_complement),
            state = IdsInputTextFieldState.Enabled(),
            onValueChange = ComplementAddressChangeHandler(
                textContentComplementAddress,
                viewModel,
                typeDelegate,
                profileDelegate
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            visualTransformation = VisualTransformation.None
        )
    }
}
