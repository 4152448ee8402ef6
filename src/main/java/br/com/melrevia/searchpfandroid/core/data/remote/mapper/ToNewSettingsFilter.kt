/*
 * Maps the three shortcut groups of the filter settings into domain shortcuts. Each shortcut gets
 * its display type by looking up its id in the shared presentationType list.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsFiltersNetwork

internal object ToNewSettingsFilter {
    operator fun invoke(filters: SettingsFiltersNetwork): SettingsFilters {
        // specials may be null and then stays null, while basics and advanced are mapped directly.
        // Every shortcut rescans presentationType, and an id missing from all groups becomes
        // CHECKBOX.
        return SettingsFilters(
            specials = filters.specials?.map {
                ToNewFilters(
                    it, getFilterType(it, filters.presentationType)
                )
            },
            basics = filters.basics.map {
                ToNewFilters(
                    it, getFilterType(it, filters.presentationType)
                )
            },
            advanced = filters.advanced.map {
                ToNewFilters(
                    it, getFilterType(it, filters.presentationType)
                )
            }

        )
    }
}
