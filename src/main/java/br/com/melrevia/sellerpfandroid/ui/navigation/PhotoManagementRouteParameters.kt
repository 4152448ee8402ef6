/*
 * Builds the ParametersHolder for PhotosViewModel only when Koin calls invoke, with the possibly
 * null Deal at position 0 and the event callback at position 1.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PhotoManagementRouteParameters(
    private val deal: Deal?,
    private val startModuleData: StartSellerModuleData
) : Lambda<ParametersHolder>(0),
    Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(
            deal, startModuleData.sendFirebaseEvent
        )
    }
}
