/*
 * Singleton predicate matching filters with id "locations" or "radius"; any other id gives false.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal object SaveLocationMatcher : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean {
        return filter.id == "locations" || filter.id == "radius"
    }
}
