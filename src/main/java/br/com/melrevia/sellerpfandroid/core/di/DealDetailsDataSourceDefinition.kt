/*
 * Builds the DealDetailsDataSource for Koin as a DealDetailsDataSourceImpl around a service
 * resolved from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails.DealDetailsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails.DealDetailsDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDetailsDataSourceDefinition :
    Function2<Scope, ParametersHolder, DealDetailsDataSource> {

    /**
     * The declared return type is the interface, so consumers that ask for DealDetailsDataSource
     * get this implementation without naming it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDetailsDataSource {
        return DealDetailsDataSourceImpl(
            service = scope.get()
        )
    }
}
