/*
 * A no-argument callback that saves the checkbox-type option at its fixed index through the view
 * model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.runtime.MutableState
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class CheckBoxTypeSaveClick(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The Boolean returned by the save becomes the button's enabled state.
        enabledButton.value = viewModel.saveOptionsCheckBoxType(index)
    }
}
