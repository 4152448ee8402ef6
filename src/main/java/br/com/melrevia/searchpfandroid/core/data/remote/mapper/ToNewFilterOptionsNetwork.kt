/*
 * Converts a detail option back to the network model, turning its observable selection into a
 * plain value.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterOptionsNetwork

object ToNewFilterOptionsNetwork {
    /**
     * selected.value is read once here, so later toggles of the state do not change the returned
     * object.
     */
    operator fun invoke(options: NewFilterOptionsDetail): NewFilterOptionsNetwork =
        NewFilterOptionsNetwork(
            label = options.label,
            value = options.value,
            count = options.count,
            category = options.category,
            selected = options.selected.value,
            imageUrl = options.imageUrl,
            parentId = options.parentId
        )
}
