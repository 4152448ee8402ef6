/*
 * Supplies Koin with a DeactivationNpsDataSource by building a DeactivationNpsDataSourceImpl
 * around a service taken from the resolving scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeactivationNpsDataSourceDefinition : Function2<Scope, ParametersHolder, DeactivationNpsDataSource> {
    /**
     * scope.get() infers the service type from the constructor parameter. If no matching
     * definition is in scope, Koin throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeactivationNpsDataSource {
        return DeactivationNpsDataSourceImpl(
            service = scope.get()
        )
    }
}
