/*
 * Builds the deactivation NPS repository for Koin. invoke resolves the DeactivationNpsDataSource
 * from the given scope and wraps it in DeactivationNpsRepositoryImpl, which callers see only as
 * the DeactivationNpsRepository interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Deactivation NPS repository factory
 */
internal object DeactivationNpsRepositoryFactory : Function2<Scope, ParametersHolder, DeactivationNpsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeactivationNpsRepository {
        // Each call builds a new instance. If no data source definition is reachable, the Koin
        // lookup throws before the constructor runs.
        return DeactivationNpsRepositoryImpl(
            scope.get<DeactivationNpsDataSource>(),
        )
    }

}
