/*
 * Wraps the scope's VirtualFairRemoteDataSource in a VirtualFairRepositoryImpl. It is the only
 * factory in this package that builds a repository.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VirtualFairRepositoryFactory : Function2<Scope, ParametersHolder, VirtualFairRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VirtualFairRepository {
        // The data source must have a definition reachable from this scope, or this lookup throws
        // when the repository is requested.
        return VirtualFairRepositoryImpl(scope.get<VirtualFairRemoteDataSource>())
    }
}
