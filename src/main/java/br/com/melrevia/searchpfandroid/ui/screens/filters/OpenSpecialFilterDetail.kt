/*
 * Click action for a special filter shortcut: it loads the shortcut's detail through the view
 * model, except for switch and virtual fair entries.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType

internal class OpenSpecialFilterDetail(
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Both of these types are skipped, and any other type goes on to the detail request with
        // its path and the current selections.
        if (viewModel.listFiltersSpecialsShortcut[index].type != NewFilterType.SWITCH &&
            viewModel.listFiltersSpecialsShortcut[index].type != NewFilterType.VIRTUAL_FAIR
        ) {
            viewModel.getDetailFilter(
                viewModel.listFiltersSpecialsShortcut[index].path,
                viewModel.listFiltersSelected,
                viewModel.isOpenFilterVersion(
                    viewModel.listFiltersSpecialsShortcut[index].id
                )
            )
        }
    }
}
