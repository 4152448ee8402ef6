/*
 * Builds the manufacture year view model for the deal details screen. It resolves a Deal and a
 * DealColorsUseCase from the Koin scope, in that order, and passes both to the constructor.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear.DealManufactureYearViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealManufactureYearViewModelFactory : Function2<Scope, ParametersHolder, DealManufactureYearViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DealManufactureYearViewModel {
        // The Deal is resolved by type like any service, so the scope must hold a Deal definition
        // when this runs or the lookup throws.
        return DealManufactureYearViewModel(
            scope.get<Deal>(),
            scope.get<DealColorsUseCase>()
        )
    }
}
