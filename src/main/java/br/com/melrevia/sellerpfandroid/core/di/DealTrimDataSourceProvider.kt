/*
 * Supplies DealTrimDataSource for Koin by wrapping the scope's InteractionServices in
 * DealTrimDataSourceImpl. No parameters are read.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealTrimDataSourceProvider : (Scope, ParametersHolder) -> DealTrimDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealTrimDataSource {
        // This is the bottom of the trim chain that the repository and use case providers build
        // on.
        return DealTrimDataSourceImpl(
            api = scope.get<InteractionServices>()
        )
    }
}
