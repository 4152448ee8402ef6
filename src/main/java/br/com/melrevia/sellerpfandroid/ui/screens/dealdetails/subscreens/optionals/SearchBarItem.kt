/*
 * Builds the search row for the optionals list as a lazy-item lambda, a Row with small top and
 * large bottom padding. The caller's searchText state goes to the search bar as its text state.
 * Each change is forwarded through a SearchTextChangedHandler to the caller's callback, which
 * receives the MutableState itself rather than a plain string.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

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

// List item holding the optionals search bar
internal fun SearchBarItem(
    paddingSmall: Dp,
    paddingLarge: Dp,
    searchText: MutableState<TextFieldValue>,
    onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(
                top = paddingSmall,
                bottom = paddingLarge,
            ),
    ) {
        IdsInputSearchBar(
            textState = searchText,
            style = IdsInputSearchBarStyleType.Default,
            // Handler is kept across recompositions while the callback is unchanged
            onValueChange = remember(onSearchBarTextFieldInputChanged) {
                // This remember sits inside the item lambda, so the cached handler is lost and
                // rebuilt whenever the item leaves and re-enters composition.
                SearchTextChangedHandler(onSearchBarTextFieldInputChanged)
            },
        )
    }
}
