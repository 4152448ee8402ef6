/*
 * Action that reloads the selected-filter list through the view model, using the context captured
 * at construction.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.content.Context

internal class ReloadFromListAction(
    private val model: ListFiltersViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        model.getListFiltersSelected(context)
    }
}
