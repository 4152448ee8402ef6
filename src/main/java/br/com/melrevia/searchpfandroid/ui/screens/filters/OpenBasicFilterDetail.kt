/*
 * Click action for a basic filter shortcut that always asks the view model to load the shortcut's
 * detail, using the current selections.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

internal class OpenBasicFilterDetail(
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.getDetailFilter(
            viewModel.listFiltersBasicShortcut[index].path,
            viewModel.listFiltersSelected,
            viewModel.isOpenFilterVersion(
                viewModel.listFiltersBasicShortcut[index].id
            )
        )
    }
}
