/*
 * Builds SopFiltersUseCaseImpl from the scope's FiltersRepository and SharedPreferences. It is the
 * only filter use case here that also needs preferences.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.SopFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.SopFiltersUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SopFiltersUseCaseFactory : Function2<Scope, ParametersHolder, SopFiltersUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SopFiltersUseCase {
        // The arguments are positional, repository first and preferences second, matching
        // SopFiltersUseCaseImpl's constructor.
        return SopFiltersUseCaseImpl(
                scope.get<FiltersRepository>(),
                scope.get<SharedPreferences>()
        )
    }
}
