/*
 * Wraps the scope's PerformanceDataSource in PerformanceRepositoryImpl, which is the repository
 * type that PerformanceUseCaseDefinition requests.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PerformanceRepositoryDefinition : Function2<Scope, ParametersHolder, PerformanceRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PerformanceRepository {
        // PerformanceDataSource is resolved at call time, so its definition must be in a loaded
        // module whenever this runs.
        return PerformanceRepositoryImpl(scope.get<PerformanceDataSource>())
    }
}
