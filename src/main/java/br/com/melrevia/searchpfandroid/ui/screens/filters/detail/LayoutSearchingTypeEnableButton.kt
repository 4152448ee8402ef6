/*
 * Callback with no arguments: when invoked, it passes the unselected option's value at a fixed
 * index to the view model with true, and stores the returned Boolean as the enable-button state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class LayoutSearchingTypeEnableButton(
    private val index: Int,
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsUnselected: State<List<NewFilterOptionsDetail>>,
) : () -> Unit {

    override fun invoke() {
        // The list is read at call time, so an index at or past its current end makes the call do
        // nothing.
        if (optionsUnselected.value.size > index) {
            enabledButton.value = viewModel.saveOptionsSearchType(
                optionsUnselected.value[index].value,
                true,
            )
        }
    }
}
