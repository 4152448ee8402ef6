/*
 * Stateless singleton predicate that accepts a filter only if its id is "locations" or "radius".
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal object UpdateListFilterSecondMatcher : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean {
        return filter.id == "locations" || filter.id == "radius"
    }
}
