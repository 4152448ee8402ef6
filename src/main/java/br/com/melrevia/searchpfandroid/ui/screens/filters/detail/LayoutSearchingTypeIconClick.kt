/*
 * Icon-click callback doing the same save as LayoutSearchingTypeEnableButton: the unselected
 * option's value at a fixed index goes to the view model with true, and the returned Boolean
 * becomes the enable-button state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class LayoutSearchingTypeIconClick(
    private val index: Int,
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsUnselected: State<List<NewFilterOptionsDetail>>,
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * The selector state argument is ignored, so every click saves the same option whatever state
     * the icon reports.
     */
    override fun invoke(state: IdsSelectorsIconsStateType) {
        // If the list has shrunk below index, the click is dropped and the button state is left
        // unchanged.
        if (optionsUnselected.value.size > index) {
            enabledButton.value = viewModel.saveOptionsSearchType(
                optionsUnselected.value[index].value,
                true,
            )
        }
    }
}
