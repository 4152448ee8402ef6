/*
 * Koin factory function that wraps the scope's DealsRemoteDataSource in DealsRepositoryImpl, so
 * the repository depends only on the data source abstraction.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.remote.deals.DealsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealsRepositoryDefinition : Function2<Scope, ParametersHolder, DealsRepository> {
    /**
     * A new DealsRepositoryImpl is created on every invocation, and params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DealsRepository = DealsRepositoryImpl(
        scope.get<DealsRemoteDataSource>()
    )
}
