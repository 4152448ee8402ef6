/*
 * Converts filter input bounds from the detail model to the network model for ToNewFilterNetwork
 * and ToNewFilterNetworkEquals.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterInputsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterInputsNetwork

internal object ToNewFilterInputsNetwork {
    /**
     * minValue and maxValue are copied directly. The selected bounds and the type are read through
     * .value, so the result holds whatever those held at call time.
     */
    operator fun invoke(inputs: NewFilterInputsDetail): NewFilterInputsNetwork =
        NewFilterInputsNetwork(
            minValue = inputs.minValue,
            maxValue = inputs.maxValue,
            minValueSelected = inputs.minValueSelected.value,
            maxValueSelected = inputs.maxValueSelected.value,
            type = inputs.type.value
        )
}
