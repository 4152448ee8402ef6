/*
 * Turns a Koin scope into a GetLocationUseCaseImpl by looking up its LocationRepository. Both
 * location view model factories in this package request the GetLocationUseCase type it returns.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.location.LocationRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocationUseCaseFactory : Function2<Scope, ParametersHolder, GetLocationUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetLocationUseCase {
        // The repository is looked up on every invoke, not when this object is first loaded.
        return GetLocationUseCaseImpl(scope.get<LocationRepository>())
    }
}
