/*
 * Converts a domain filter back into its network form, mapping nested options and inputs with
 * their own mappers.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork

object ToNewFilterNetwork {
    operator fun invoke(newFilter: NewFilter): NewFilterNetwork {
        // parameters is copied as is. A null options list or null inputs stays null, and the
        // seventh constructor argument is always passed as null.
        return NewFilterNetwork(
            newFilter.id,
            newFilter.label,
            newFilter.parameterName,
            parameters = newFilter.parameters,
            type = newFilter.type.value,
            options = newFilter.options?.map { ToNewFilterOptionsNetwork(it) },
            null,
            description = newFilter.description,
            inputs = newFilter.inputs?.let { ToNewFilterInputsNetwork(it) }
        )
    }
}
