/*
 * Builds the DealDeactivationDataSource for Koin as a DealDeactivationDataSourceImpl wrapping a
 * service resolved from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation.DealDeactivationDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation.DealDeactivationDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDeactivationDataSourceDefinition : Function2<Scope, ParametersHolder, DealDeactivationDataSource> {
    /**
     * As a Function2 of Scope and ParametersHolder, this object matches Koin's definition shape,
     * so it can go wherever a definition lambda is expected.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDeactivationDataSource {
        return DealDeactivationDataSourceImpl(
            service = scope.get()
        )
    }
}
