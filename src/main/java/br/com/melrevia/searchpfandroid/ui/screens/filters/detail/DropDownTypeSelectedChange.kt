/*
 * Selector-change handler with the same effect as DropDownTypeClickAction: it saves the option at
 * its fixed index and stores the result as the button's enabled state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class DropDownTypeSelectedChange(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * The incoming selector state is not passed on; only the index reaches the view model.
     */
    override fun invoke(state: IdsSelectorsIconsStateType) {
        enabledButton.value =
            viewModel.saveOptionsDropDownType(
                index = index,
            )
    }
}
