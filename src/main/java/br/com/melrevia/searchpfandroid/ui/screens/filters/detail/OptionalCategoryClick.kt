/*
 * Click handler that copies the label of the optional category at index into the host view model's
 * textOptionalCategory. It then asks ListFiltersViewModel to reload optional details for its
 * current listFiltersSelected.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class OptionalCategoryClick(
    private val settingsViewModel: HostViewModel,
    private val index: Int,
    private val viewModel: ListFiltersViewModel,
) : () -> Unit {
    override fun invoke() {
        // Index must lie within listOptionalsCategories, or the list lookup throws before anything
        // is reloaded.
        settingsViewModel.textOptionalCategory.value =
            settingsViewModel.listOptionalsCategories[index].label
        viewModel.getDetailFilterOptionals(viewModel.listFiltersSelected)
    }
}
