/*
 * Creates a GetDetailFilterUseCaseImpl backed by the FiltersRepository that the given Koin scope
 * resolves.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetDetailFilterUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetDetailFilterUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, so one instance can serve every resolution, and each invoke still
 * returns a new use case.
 */
internal object GetDetailFilterUseCaseFactory : Function2<Scope, ParametersHolder, GetDetailFilterUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetDetailFilterUseCase {
        return GetDetailFilterUseCaseImpl(scope.get<FiltersRepository>())
    }
}
