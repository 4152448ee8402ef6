/*
 * Renders the search field as an item of a lazy list and links each edit to a search request. The
 * field's text lives in a shared reference that holds a mutable state holder. Each edit replaces
 * the holder in that reference, then asks the view model to search with the new text.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import kotlin.jvm.internal.Ref

class OpenSearchBarHeader(
    private val text: Ref.ObjectRef<MutableState<TextFieldValue>>,
    private val viewModel: OpenSearchViewModel,
) {


    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier
                .background(Color.White)
                .zIndex(1f)
                .padding(bottom = 40.dp, top = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            IdsInputSearchBar(
                textState = text.element,
                style = IdsInputSearchBarStyleType.Default,
                onValueChange = {
                    text.element = it
                    viewModel.getOpenSearch(text.element.value.text)
                },
            )
        }
    }


}
