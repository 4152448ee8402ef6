/*
 * Supplies Koin with a ParametersHolder holding only the Deal, possibly null, as the single
 * positional argument for DealTrimViewModel; it is built only when Koin calls invoke.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class TrimRouteParameters(
    private val deal: Deal?
) : Lambda<ParametersHolder>(0),
    Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(
            deal
        )
    }
}
