/*
 * Stateless predicate that accepts a NewFilter only when its id is "locations" or "radius".
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal object UpdateListFilterMatcher : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean {
        return filter.id == "locations" || filter.id == "radius"
    }
}
