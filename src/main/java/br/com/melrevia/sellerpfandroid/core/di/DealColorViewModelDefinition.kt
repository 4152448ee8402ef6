/*
 * Builds the color sub-screen view model for Koin by resolving the colors use case from the
 * requesting scope and passing it to the constructor.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.DealColorViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealColorViewModelDefinition : Function2<Scope, ParametersHolder, DealColorViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealColorViewModel {
        // Koin throws here if no use case definition can be reached from this scope.
        val useCase = scope.get<DealColorsUseCase>()
        return br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.DealColorViewModel(useCase)
    }
}
