/*
 * Draws the search bar as a lazy-list item in a white, padded box layered above its siblings. The
 * caller's Ref.ObjectRef holds the current text state. Each change from the bar swaps in the new
 * state object and then starts a search with its text, so the holder and the search stay in step.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import kotlin.jvm.internal.Ref

/** Sticky search bar header; every text change triggers a new search. */
@Composable
internal fun LazyItemScope.OpenSearchStickyHeader(
    text: Ref.ObjectRef<MutableState<TextFieldValue>>,
    viewModel: OpenSearchViewModel,
) {
    // zIndex 1 keeps this box drawn over list items left at the default of 0.
    Box(
        modifier = Modifier
            .background(Color.White)
            .zIndex(1f)
            .padding(top = 24.dp, bottom = 40.dp),
    ) {
        IdsInputSearchBar(
            text.element,
            IdsInputSearchBarStyleType.Default,
            { newText: MutableState<TextFieldValue> ->
                text.element = newText
                viewModel.getOpenSearch(text.element.value.text)
            },
        )
    }
}
