/*
 * Provides DealDescriptionViewModel for Koin, injecting a colors use case resolved from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description.DealDescriptionViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDescriptionViewModelDefinition :
    Function2<Scope, ParametersHolder, DealDescriptionViewModel> {

    /**
     * The colors use case is matched by the constructor parameter's type. A missing definition
     * makes Koin fail here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDescriptionViewModel {
        return DealDescriptionViewModel(
            dealColorsUseCase = scope.get()
        )
    }
}
