/*
 * Click handler for a search-option row. It saves the option at index in optionsSelected through
 * saveOptionsSearchType, and the Boolean that call returns enables or disables the button held in
 * enabledButton.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class SearchOptionClick(
    private val index: Int,
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsSelected: State<List<NewFilterOptionsDetail>>,
) : () -> Unit {
    override fun invoke() {
        // The option list may have shrunk since this row was composed.
        if (optionsSelected.value.size > index) {
            // The returned value replaces enabledButton outright and is not combined with its
            // previous value.
            enabledButton.value =
                viewModel.saveOptionsSearchType(optionsSelected.value[index].value, false)
        }
    }
}
