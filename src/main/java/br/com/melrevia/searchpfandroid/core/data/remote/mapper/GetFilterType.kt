/*
 * Resolves how a filter shortcut is displayed by searching the presentation groups sent by the
 * server for its id. It is called once per shortcut by ToNewSettingsFilter.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterShortcutNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.PresentationTypeNetwork

// Returns the type of the first presentation group listing the shortcut id (case-insensitive), else CHECKBOX.
fun getFilterType(
    newFilterShortcutNetwork: NewFilterShortcutNetwork,
    presentationTypeNetwork: List<PresentationTypeNetwork>
): NewFilterType {
    // Groups are checked in list order, so a shortcut id listed in two groups gets the earlier
    // group's type.
    presentationTypeNetwork.forEach {
        // Both sides are lowercased, so an id "Price" matches an entry "price".
        val item = it.filters.firstOrNull { presentation ->
            presentation.lowercase() == newFilterShortcutNetwork.id.lowercase()
        }
        if (item != null) return NewFilterType.Companion.valueOf(it.id)
    }
    return NewFilterType.CHECKBOX
}
