/*
 * Does the same save as the dropdown-radius click callback, but takes the selector's new state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class DropDownRadiusTypeSelect(
    private val viewModel: ListFiltersViewModel,
    private val index: Int
) : (IdsSelectorsIconsStateType) -> Unit {
    override fun invoke(state: IdsSelectorsIconsStateType) {
        // The state is not read: the option is chosen by index alone, and no button state changes.
        viewModel.saveOptionsDropDownRadiusType(index)
    }
}
