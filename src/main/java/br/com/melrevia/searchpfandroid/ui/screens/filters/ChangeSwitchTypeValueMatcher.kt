/*
 * Predicate that matches a NewFilter whose id equals, case-sensitively, the id given at
 * construction.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

private class ChangeSwitchTypeValueMatcher(private val id: String) : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean = filter.id == id
}
