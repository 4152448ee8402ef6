/*
 * Builds the same network filter as ToNewFilterNetwork, except that parameters is always written
 * as an empty string instead of being copied.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork

object ToNewFilterNetworkEquals {
    operator fun invoke(newFilter: NewFilter): NewFilterNetwork {
        // Because parameters is blanked, two filters that differ only in their parameters produce
        // network objects with the same field values.
        return NewFilterNetwork(
            newFilter.id,
            newFilter.label,
            newFilter.parameterName,
            parameters = "",
            type = newFilter.type.value,
            options = newFilter.options?.map { ToNewFilterOptionsNetwork(it) },
            null,
            description = newFilter.description,
            inputs = newFilter.inputs?.let { ToNewFilterInputsNetwork(it) }
        )
    }
}
