/*
 * Koin factory function that assembles the deals remote data source from the DealsServices client
 * and the ConnectionChecker, both resolved from the same scope.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.deals.DealsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.deals.DealsRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.retrofit.services.DealsServices


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealsRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, DealsRemoteDataSource> {
    /**
     * Both dependencies must already be registered, or resolution throws; the passed params are
     * ignored, so callers cannot supply their own.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DealsRemoteDataSource = DealsRemoteDataSourceImpl(
        scope.get<DealsServices>(),
        scope.get<ConnectionChecker>()
    )
}
