/*
 * Produces a PerformanceDataSource for Koin by handing the scope's InteractionServices to
 * PerformanceDataSourceImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PerformanceDataSourceDefinition : Function2<Scope, ParametersHolder, PerformanceDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PerformanceDataSource {
        // Every call builds a new data source object, and the parameters holder plays no part.
        return PerformanceDataSourceImpl(scope.get<InteractionServices>())
    }
}
