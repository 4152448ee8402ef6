/*
 * Singleton predicate that is true only for filters with id "locations" or "radius".
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

private object ReduceGetListMatcher : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean {
        return filter.id == "locations" || filter.id == "radius"
    }
}
