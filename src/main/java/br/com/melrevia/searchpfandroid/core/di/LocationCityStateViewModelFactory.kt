/*
 * Produces LocationCityStateViewModel with a GetLocationUseCase looked up in the scope, its only
 * constructor argument.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate.LocationCityStateViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationCityStateViewModelFactory : Function2<Scope, ParametersHolder, LocationCityStateViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LocationCityStateViewModel {
        // ZipCodeViewModel takes the same use case type, so any change to GetLocationUseCase
        // affects both location view models.
        return LocationCityStateViewModel(scope.get<GetLocationUseCase>())
    }
}
