/*
 * Builds Koin parameters holding the non-null deal first and the module's Firebase event sender
 * second, in that positional order.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PhotosRouteParameters(
    private val deal: Deal,
    private val startModuleData: StartSellerModuleData,
) : Function0<ParametersHolder> {

    public override fun invoke(): ParametersHolder = parametersOf(deal,
            startModuleData.sendFirebaseEvent)
}
