/*
 * Supplies the module's Firebase event sender as the only Koin parameter for the price view model;
 * no deal is included.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PriceRouteParameters(
    private val startModuleData: StartSellerModuleData,
) : Function0<ParametersHolder> {

    public override fun invoke():
            ParametersHolder = parametersOf(startModuleData.sendFirebaseEvent)
}
