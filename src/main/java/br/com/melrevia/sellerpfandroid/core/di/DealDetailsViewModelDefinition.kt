/*
 * Provides DealDetailsViewModel with five constructor arguments, each resolved from the scope by
 * its parameter type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDetailsViewModelDefinition : Function2<Scope, ParametersHolder, DealDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDetailsViewModel {
        // dealId is also taken with scope.get(), so a value of its type must be available from the
        // scope when this view model is created.
        return DealDetailsViewModel(
            dealId = scope.get(),
            fetchDealDetailsUseCase = scope.get(),
            tokenUseCase = scope.get(),
            encryptUseCase = scope.get(),
            sharedPreferences = scope.get()
        )
    }
}
