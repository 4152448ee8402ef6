/*
 * Click handler that saves the drop-down option at its fixed index through the view model and
 * writes the returned flag into the shared button-enabled state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class DropDownTypeClickAction(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        enabledButton.value =
            viewModel.saveOptionsDropDownType(
                index = index,
            )
    }
}
