/*
 * Renders one lazy-list item: a search bar bound to the view model's textSearch, with a spacer
 * under it. The field holds no state of its own, so resetting textSearch in the view model also
 * clears what the user sees.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class SearchBarItem(private val viewModel: ListFiltersViewModel) {
    @Composable
    fun LazyItemScope.invoke() {
        // The field always shows viewModel.textSearch, and every edit stores the new state there.
        IdsInputSearchBar(
            textState = viewModel.textSearch,
            onValueChange = { viewModel.textSearch = it },
            style = IdsInputSearchBarStyleType.Default,
        )
        // An empty Spacer takes its size from its padding alone, so this puts a 40dp gap between
        // the search bar and whatever follows it.
        Spacer(modifier = Modifier.padding(bottom = 40.dp))
    }
}
