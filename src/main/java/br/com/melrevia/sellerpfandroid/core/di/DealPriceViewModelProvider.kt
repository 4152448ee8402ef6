/*
 * Builds DealPriceViewModel from three use cases, for price, mileage and field limits, plus a
 * summary change handler, all resolved from the Koin scope. The parameters holder is ignored.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.DealPriceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPriceViewModelProvider : (Scope, ParametersHolder) -> DealPriceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealPriceViewModel {
        // summaryChangeHandler is fetched with an untyped scope.get(), so Koin takes the type from
        // the constructor parameter. That type must still be bound, or resolution throws at
        // construction.
        return DealPriceViewModel(
            dealPriceUseCase = scope.get<DealPriceUseCase>(),
            dealMileageUseCase = scope.get<DealMileageUseCase>(),
            fieldsLimitUseCase = scope.get<FieldsLimitUseCase>(),
            summaryChangeHandler = scope.get()
        )
    }
}
