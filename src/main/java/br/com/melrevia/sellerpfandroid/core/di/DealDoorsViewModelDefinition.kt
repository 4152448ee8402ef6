/*
 * Creates the doors sub-screen view model for Koin, injecting the doors use case resolved from the
 * scope into its constructor.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors.DealDoorsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDoorsViewModelDefinition : Function2<Scope, ParametersHolder, DealDoorsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealDoorsViewModel {

        // The use case is resolved on every invoke, so its own definition decides whether view
        // models share one instance.
        val useCase = scope.get<DealDoorsUseCase>()
        return DealDoorsViewModel(useCase)

    }


}
