/*
 * Supplies Koin's constructor parameters for the mileage view model as one positional value: the
 * possibly null deal captured at construction.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MileageRouteParameters(
    private val deal: Deal?,
) : Function0<ParametersHolder> {

    public override fun invoke(): ParametersHolder = parametersOf(deal)
}
