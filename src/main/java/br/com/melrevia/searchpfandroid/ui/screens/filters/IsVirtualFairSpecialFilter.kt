/*
 * Predicate matching a filter whose id is virtualFair; VirtualFairToggle passes it to removeIf.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

internal object IsVirtualFairSpecialFilter : (NewFilter) -> Boolean {
    override fun invoke(filter: NewFilter): Boolean =
        filter.id == "virtualFair"
}
