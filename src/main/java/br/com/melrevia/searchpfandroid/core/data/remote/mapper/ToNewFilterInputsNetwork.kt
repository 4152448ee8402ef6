package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterInputsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterInputsNetwork

/**
 * Reads .value of the selected bounds and the type, so the network copy holds whatever they are at
 * call time.
 */
internal object ToNewFilterInputsNetwork {
    operator fun invoke(options: NewFilterInputsDetail): NewFilterInputsNetwork =
        NewFilterInputsNetwork(
            minValue = options.minValue,
            maxValue = options.maxValue,
            minValueSelected = options.minValueSelected.value,
            maxValueSelected = options.maxValueSelected.value,
            type = options.type.value
        )
}
