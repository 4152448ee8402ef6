/*
 * A no-argument callback that loads the selected filters through the filters view model, with
 * false as the flag, only when nothing is selected yet, so existing selections are kept.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class OpenSearchFiltersAction(
    private val viewModel: ListDealsViewModel,
    private val listFiltersViewModel: ListFiltersViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Both branches need an empty selection, so an open search alone never triggers a reload.
        if (viewModel.getOpenSearch().isNotEmpty() && listFiltersViewModel.listFiltersSelected.isEmpty()) {
            listFiltersViewModel.listFiltersSelected.clear()
            listFiltersViewModel.getListFiltersSelected(context, false)
        } else if (listFiltersViewModel.listFiltersSelected.isEmpty()) {
            listFiltersViewModel.getListFiltersSelected(context, false)
        }
    }
}
