/*
 * Supplies a GetFiltersUseCaseImpl wired to the scope's FiltersRepository. The detail-filter and
 * Sop-filter factories here ask for the same repository type.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetFiltersUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFiltersUseCaseFactory : Function2<Scope, ParametersHolder, GetFiltersUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetFiltersUseCase {
        // Whether these use cases share one repository instance depends on how FiltersRepository
        // is declared.
        return GetFiltersUseCaseImpl(scope.get<FiltersRepository>())
    }
}
