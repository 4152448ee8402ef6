/*
 * Builds a NewFilter from its network form, defaulting a null description to an empty string and
 * mapping options and inputs only when they are present.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork

object ToNewFilter {
    operator fun invoke(newFilterNetwork: NewFilterNetwork): NewFilter = newFilterNetwork.run {
        // type must name a NewFilterType constant, or valueOf throws. The positional null fills
        // the parameter after options, which this mapper never sets.
        NewFilter(
            id = id,
            label = label,
            parameterName = parameterName,
            parameters = parameters,
            type = NewFilterType.valueOf(type),
            description = description.orEmpty(),
            options = options?.map { ToNewFilterOptionsDetail(it) },
            null,
            inputs = inputs?.let { ToNewFilterInputsDetail(it) }
        )
    }

}
