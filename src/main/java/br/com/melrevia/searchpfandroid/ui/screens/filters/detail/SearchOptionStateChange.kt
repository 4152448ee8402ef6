/*
 * Selector state-change handler that runs the same save as the click handler. It passes the option
 * value at index in optionsSelected to saveOptionsSearchType and stores the Boolean it returns in
 * enabledButton.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class SearchOptionStateChange(
    private val index: Int,
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsSelected: State<List<NewFilterOptionsDetail>>,
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * The incoming selector state is never read, so checking and unchecking trigger the same save
     * call.
     */
    override fun invoke(state: IdsSelectorsIconsStateType) {
        // The size check turns a stale row into a no-op: with 3 options, index 3 saves nothing and
        // leaves the button unchanged.
        if (optionsSelected.value.size > index) {
            enabledButton.value =
                viewModel.saveOptionsSearchType(optionsSelected.value[index].value, false)
        }
    }
}
