/*
 * Provides the fuel repository for Koin. The registered fuel data source is resolved from the
 * scope and wrapped in the implementation, which callers receive only as the repository interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealFuelRepositoryDefinition : Function2<Scope, ParametersHolder, DealFuelRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealFuelRepository {
        val dataSource = scope.get<DealFuelDataSource>()
        return br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepositoryImpl(dataSource)
    }
}
