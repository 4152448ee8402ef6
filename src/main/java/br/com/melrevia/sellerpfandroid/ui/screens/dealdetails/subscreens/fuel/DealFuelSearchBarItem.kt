/*
 * Renders a search bar as a lazy list item and forwards each text change to a caller-supplied
 * callback. The caller owns the MutableState holding the text: the search bar shows it, and the
 * callback receives it.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType

/**
 * searchText is never written by this class.
 */
internal class DealFuelSearchBarItem(
    private val paddingSmall: Dp,
    private val paddingLarge: Dp,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Only vertical padding is applied here: paddingSmall above and paddingLarge below, with
        // no horizontal inset.
        Row(
            modifier = Modifier
                .padding(top = paddingSmall, bottom = paddingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Arguments are positional, so their order must match IdsInputSearchBar's parameters.
            // The lambda passes the new text state to onSearchBarTextFieldInputChanged unchanged.
            IdsInputSearchBar(
                searchText,
                IdsInputSearchBarStyleType.Default,
                { newText -> onSearchBarTextFieldInputChanged.invoke(newText) })
        }
    }
}
