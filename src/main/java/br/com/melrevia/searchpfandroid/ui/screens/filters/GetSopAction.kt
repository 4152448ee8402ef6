/*
 * Binds a view model, context and selected-filter list into a no-argument action that passes them
 * to getSop when invoked.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.content.Context

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

private class GetSopAction(
    private val model: ListFiltersViewModel,
    private val context: Context,
    private val listFiltersSelected: List<NewFilter>
) : () -> Unit {
    override fun invoke() {
        model.getSop(context, listFiltersSelected)
    }
}
