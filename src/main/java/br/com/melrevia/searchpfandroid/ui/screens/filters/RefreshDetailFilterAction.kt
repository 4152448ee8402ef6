/*
 * Captures a view model, path and selected filters into an action that re-requests detail filters
 * for that path when invoked.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal class RefreshDetailFilterAction(
    private val model: ListFiltersViewModel,
    private val path: String,
    private val listFiltersSelected: List<NewFilter>
) : () -> Unit {
    override fun invoke() {
        model.getDetailFilter(path, listFiltersSelected)
    }
}

/**
 * Exposes the action as a plain () -> Unit, so callers don't depend on the concrete class.
 */
internal fun detailFilterReload(
    viewModel: ListFiltersViewModel,
    path: String,
    listFiltersSelected: List<NewFilter>
): () -> Unit = RefreshDetailFilterAction(viewModel, path, listFiltersSelected)
