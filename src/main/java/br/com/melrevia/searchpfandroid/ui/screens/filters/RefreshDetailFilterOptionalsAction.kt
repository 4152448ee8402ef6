/*
 * Captures a view model and selected filters into an action that re-requests the optional detail
 * filters. detailFilterOptionalsReload returns it typed as a plain () -> Unit.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal class RefreshDetailFilterOptionalsAction(
    private val model: ListFiltersViewModel,
    private val listFiltersSelected: List<NewFilter>
) : () -> Unit {
    override fun invoke() {
        model.getDetailFilterOptionals(listFiltersSelected)
    }
}

internal fun detailFilterOptionalsReload(
    viewModel: ListFiltersViewModel,
    listFiltersSelected: List<NewFilter>
): () -> Unit = RefreshDetailFilterOptionalsAction(viewModel, listFiltersSelected)
