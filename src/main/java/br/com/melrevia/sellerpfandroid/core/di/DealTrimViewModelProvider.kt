/*
 * Builds DealTrimViewModel from a Deal, the trim use case and the colors use case. All three are
 * looked up in the scope rather than passed as parameters.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealTrimViewModelProvider : (Scope, ParametersHolder) -> DealTrimViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealTrimViewModel {
        // Deal comes from scope.get, not from the parameters holder. A Deal must therefore already
        // be registered in the resolving scope, or this throws.
        return DealTrimViewModel(
            deal = scope.get<Deal>(),
            dealTrimUseCase = scope.get<DealTrimUseCase>(),
            dealColorsUseCase = scope.get<DealColorsUseCase>()
        )
    }
}
