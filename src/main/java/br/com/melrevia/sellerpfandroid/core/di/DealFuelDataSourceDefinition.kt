/*
 * Provides the fuel data source for Koin by building the implementation over the
 * InteractionServices resolved from the scope, and returns it as the data source interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSource
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealFuelDataSourceDefinition : Function2<Scope, ParametersHolder, DealFuelDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealFuelDataSource {
        val services = scope.get<InteractionServices>()
        return br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSourceImpl(services)
    }
}
