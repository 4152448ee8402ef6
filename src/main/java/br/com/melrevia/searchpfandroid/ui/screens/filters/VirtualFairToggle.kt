/*
 * Switch callback for the virtual fair special shortcut: if virtual fair is already among the
 * selected specials, it removes it from the selected filters; otherwise it asks
 * VirtualFairViewModel to fetch it.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel

internal class VirtualFairToggle(
    private val viewModel: ListFiltersViewModel,
    private val virtualFairViewModel: VirtualFairViewModel,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (viewModel.listFiltersSelectedSpecials.any {
                it.id == "virtualFair"
            }
        ) {
            viewModel.listFiltersSelected.removeIf(IsVirtualFairSpecialFilter)
        } else {
            // The fetch uses the shortcut's path and the current selected filters.
            virtualFairViewModel.getVirtualFair(
                viewModel.listFiltersSpecialsShortcut[index].path,
                viewModel.listFiltersSelected
            )
        }
    }
}
