/*
 * Koin factory function that builds the filters remote data source by resolving FiltersServices
 * and the ConnectionChecker from the scope and handing them to FiltersRemoteDataSourceImpl.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.filters.FiltersRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.filters.FiltersRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.retrofit.services.FiltersServices


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FiltersRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, FiltersRemoteDataSource> {
    /**
     * Argument order follows the FiltersRemoteDataSourceImpl constructor: service first,
     * connection checker second. Params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FiltersRemoteDataSource = FiltersRemoteDataSourceImpl(
        scope.get<FiltersServices>(),
        scope.get<ConnectionChecker>()
    )
}
