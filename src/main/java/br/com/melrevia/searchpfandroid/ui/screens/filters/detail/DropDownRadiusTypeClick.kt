/*
 * A no-argument callback that saves the dropdown-radius option at its fixed index.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class DropDownRadiusTypeClick(
    private val viewModel: ListFiltersViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // No button state changes here, unlike the checkbox callbacks.
        viewModel.saveOptionsDropDownRadiusType(index)
    }
}
