/*
 * Top of the differentials chain. It builds DealDifferentialsViewModel around the scope's
 * DealDifferentialsUseCase, whose provider needs the repository, data source and
 * InteractionServices bindings.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials.DealDifferentialsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDifferentialsViewModelProvider : (Scope, ParametersHolder) -> DealDifferentialsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDifferentialsViewModel {
        // Only the use case is injected, and the parameters holder is ignored.
        return DealDifferentialsViewModel(
            dealDifferentialsUseCase = scope.get<DealDifferentialsUseCase>()
        )
    }
}
