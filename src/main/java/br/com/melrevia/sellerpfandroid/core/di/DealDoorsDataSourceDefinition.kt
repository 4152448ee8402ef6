/*
 * Provides the doors data source for Koin, built over the InteractionServices resolved from the
 * scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDoorsDataSourceDefinition :
    Function2<Scope, ParametersHolder, DealDoorsDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DealDoorsDataSource {
        // The services object is resolved here, not created, so its lifetime follows its own
        // definition.
        val services = scope.get<InteractionServices>()
        return DealDoorsDataSourceImpl(services)
    }
}
