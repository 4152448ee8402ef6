/*
 * Builds a DealColorsDataSource for Koin by passing the scope's InteractionServices into
 * DealColorsDataSourceImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealColorsDataSourceDefinition : Function2<Scope, ParametersHolder, DealColorsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealColorsDataSource {
        // InteractionServices is looked up on every call, so its own Koin registration decides
        // whether the instance is shared. The parameters holder is not used.
        return DealColorsDataSourceImpl(scope.get<InteractionServices>())
    }
}
