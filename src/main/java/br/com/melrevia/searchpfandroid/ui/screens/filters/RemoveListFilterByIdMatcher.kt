/*
 * Predicate selecting the NewFilter whose id exactly equals the id passed at construction.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

private class RemoveListFilterByIdMatcher(private val id: String) : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean = filter.id == id
}
