/*
 * Creates DealModelYearViewModel from two scope lookups, a Deal and a ModelYearUseCase, passed in
 * that constructor order.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear.DealModelYearViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealModelYearViewModelDefinition : Function2<Scope, ParametersHolder, DealModelYearViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealModelYearViewModel {
        // The Deal comes from the scope, not from the parameters holder. A Deal must therefore
        // already be bound in the scope this definition runs in, or construction fails.
        return DealModelYearViewModel(
            scope.get<Deal>(),
            scope.get<ModelYearUseCase>(),
        )
    }
}
