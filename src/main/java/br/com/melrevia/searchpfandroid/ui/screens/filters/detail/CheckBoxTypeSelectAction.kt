/*
 * Does the same save as the checkbox click callback, but takes a selector state, so it fits where
 * a handler needs that state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class CheckBoxTypeSelectAction(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val index: Int
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * The state argument is not read; only the index fixed at construction decides which option is
     * saved.
     */
    override fun invoke(state: IdsSelectorsIconsStateType) {
        enabledButton.value = viewModel.saveOptionsCheckBoxType(index)
    }
}
