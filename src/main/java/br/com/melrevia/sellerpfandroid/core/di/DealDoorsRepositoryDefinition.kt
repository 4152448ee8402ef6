/*
 * Provides the doors repository for Koin by resolving the doors data source and wrapping it in the
 * implementation, which is exposed under the repository interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDoorsRepositoryDefinition :
    Function2<Scope, ParametersHolder, DealDoorsRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealDoorsRepository {
        // Koin throws at this call if no doors data source is registered.
        val dataSource = scope.get<DealDoorsDataSource>()
        return DealDoorsRepositoryImpl(dataSource)
    }
}
