/*
 * Builds a domain filter shortcut from a network shortcut and a type that the caller has already
 * resolved.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterShortcut
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterShortcutNetwork

internal object ToNewFilters {
    /**
     * id, label and path are copied unchanged. ToNewSettingsFilter supplies the type from
     * getFilterType, so this object does no lookup itself.
     */
    operator fun invoke(
        newFilterShortcutNetwork: NewFilterShortcutNetwork,
        newFilterType: NewFilterType
    ): NewFilterShortcut =
        NewFilterShortcut(
            id = newFilterShortcutNetwork.id,
            label = newFilterShortcutNetwork.label,
            path = newFilterShortcutNetwork.path,
            type = newFilterType,
        )
}
