/*
 * Creates ZipCodeViewModel from the scope's GetLocationUseCase, the same dependency and
 * construction as LocationCityStateViewModelFactory.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZipCodeViewModelFactory : Function2<Scope, ParametersHolder, ZipCodeViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ZipCodeViewModel {
        // A new view model is built on each invoke, with the use case resolved at that moment.
        return ZipCodeViewModel(scope.get<GetLocationUseCase>())
    }
}
