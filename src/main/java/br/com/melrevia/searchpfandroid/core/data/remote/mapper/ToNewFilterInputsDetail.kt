/*
 * Converts network input bounds into NewFilterInputsDetail, replacing every null text with an
 * empty string before use.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import androidx.compose.runtime.mutableStateOf
import br.com.melrevia.searchpfandroid.core.data.models.FilterInputType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterInputsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterInputsNetwork

internal object ToNewFilterInputsDetail {
    operator fun invoke(inputs: NewFilterInputsNetwork): NewFilterInputsDetail {
        return inputs.run {
            // Only the selected values are wrapped in Compose mutable state, so edits to them can
            // trigger recomposition. Each call creates fresh state holders that are not shared
            // with earlier results.
            NewFilterInputsDetail(
                minValue = minValue.orEmpty(),
                maxValue = maxValue.orEmpty(),
                minValueSelected = mutableStateOf(minValueSelected.orEmpty()),
                maxValueSelected = mutableStateOf(maxValueSelected.orEmpty()),
                type = FilterInputType.toFilterInputType(type.orEmpty())
            )
        }
    }
}
