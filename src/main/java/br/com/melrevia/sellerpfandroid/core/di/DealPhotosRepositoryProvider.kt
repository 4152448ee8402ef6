/*
 * Builds the photos repository layer by wrapping the DealPhotosDataSource resolved from the scope
 * in DealPhotosRepositoryImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPhotosRepositoryProvider : (Scope, ParametersHolder) -> DealPhotosRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealPhotosRepository {
        // This lookup depends on the DealPhotosDataSource binding being registered in the same
        // scope, and it throws otherwise.
        return DealPhotosRepositoryImpl(
            dealPhotosDataSource = scope.get<DealPhotosDataSource>()
        )
    }
}
