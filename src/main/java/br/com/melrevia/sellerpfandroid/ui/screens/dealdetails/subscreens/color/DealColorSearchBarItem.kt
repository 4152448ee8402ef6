/*
 * Renders the search field at the head of the color list as a lazy list entry. It is placed in a
 * row with a small gap above and a large gap below. The text lives in a MutableState owned by the
 * caller, which the search bar reads. Each change is routed through a DealColorSearchTextChange
 * wrapper, which hands the state to the caller's callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType

internal class DealColorSearchBarItem internal constructor(
    private val paddingSmall: Dp,
    private val paddingLarge: Dp,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit
) {
    @Composable
    internal operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.padding(top = paddingSmall, bottom = paddingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IdsInputSearchBar(
                searchText,
                IdsInputSearchBarStyleType.Default,
                remember(onSearchBarTextFieldInputChanged) {
                    // Keying remember on the callback keeps the same wrapper across
                    // recompositions. A new wrapper is built only when a different callback
                    // instance arrives.
                    DealColorSearchTextChange(onSearchBarTextFieldInputChanged)
                }
            )
        }
    }
}
