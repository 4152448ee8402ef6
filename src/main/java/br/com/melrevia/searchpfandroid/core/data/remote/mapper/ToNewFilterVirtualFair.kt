/*
 * Maps a network filter to a domain filter with every option preselected.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork

object ToNewFilterVirtualFair {
    operator fun invoke(newFilterNetwork: NewFilterNetwork): NewFilter {
        // The type string is resolved through NewFilterType.Companion.valueOf. A null description
        // becomes "", and options pass through ToNewFilterOptionsDetailVirtualFair. A null options
        // list or null inputs stays null, and the eighth argument is always null.
        return NewFilter(
            newFilterNetwork.id,
            newFilterNetwork.label,
            newFilterNetwork.parameterName,
            parameters = newFilterNetwork.parameters,
            type = NewFilterType.Companion.valueOf(newFilterNetwork.type),
            description = newFilterNetwork.description ?: "",
            options = newFilterNetwork.options?.map { ToNewFilterOptionsDetailVirtualFair(it) },
            null,
            inputs = newFilterNetwork.inputs?.let { ToNewFilterInputsDetail(it) }
        )
    }
}
