/*
 * Goes back one screen, then empties the view model's whole list of selected filters.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

internal class ShortcutFilterClearAction(
    private val popBackNavigation: () -> Unit,
    private val viewModel: ListFiltersViewModel
): () -> Unit {
    override fun invoke() {
        popBackNavigation()
        viewModel.listFiltersSelected.clear()
    }
}
