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
        // The field always shows viewModel.textSearch, and every edit goes through setTextSearch.
        // Text appears only once the view model stores it.
        IdsInputSearchBar(
            textState = viewModel.textSearch,
            onValueChange = { viewModel.setTextSearch(it) },
            style = IdsInputSearchBarStyleType.Default,
            clearTextVisibility = true,
        )
        // Padding on an otherwise empty Spacer gives it a 40dp height, which is the gap below the
        // search bar.
        Spacer(modifier = Modifier.padding(bottom = 40.dp))
    }
}
