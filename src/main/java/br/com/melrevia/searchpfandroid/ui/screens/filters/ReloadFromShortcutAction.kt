/*
 * Behaves like ReloadFromListAction: invoking it calls getListFiltersSelected with the stored
 * context.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.content.Context

internal class ReloadFromShortcutAction(
    private val model: ListFiltersViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        model.getListFiltersSelected(context)
    }
}
