/*
 * Click action for an advanced filter shortcut: unless that shortcut is a switch, it asks the view
 * model to load the shortcut's detail.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType

internal class OpenAdvancedFilterDetail(
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.listFiltersAdvancedShortcut[index].type != NewFilterType.SWITCH) {
            // Passes the shortcut's path, the current selections and whether its id has an open
            // filter version.
            viewModel.getDetailFilter(
                viewModel.listFiltersAdvancedShortcut[index].path,
                viewModel.listFiltersSelected,
                viewModel.isOpenFilterVersion(
                    viewModel.listFiltersAdvancedShortcut[index].id
                )
            )
        }
    }
}
