/*
 * Creates the gearshift sub-screen view model for Koin, passing in the gearshift use case resolved
 * from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift.DealGearshiftViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealGearshiftViewModelDefinition : Function2<Scope, ParametersHolder, DealGearshiftViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealGearshiftViewModel {
        // A missing use case definition makes Koin throw here, so the view model cannot be created
        // without it.
        val useCase = scope.get<DealGearshiftUseCase>()
        return br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift.DealGearshiftViewModel(useCase)
    }
}
