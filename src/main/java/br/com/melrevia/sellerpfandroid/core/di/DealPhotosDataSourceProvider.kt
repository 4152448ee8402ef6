/*
 * Supplies DealPhotosDataSource for Koin by wrapping the scope's InteractionServices in
 * DealPhotosDataSourceImpl. The parameters holder is unused.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPhotosDataSourceProvider : (Scope, ParametersHolder) -> DealPhotosDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealPhotosDataSource {
        // This shares the same InteractionServices binding as the differentials and trim data
        // sources.
        return DealPhotosDataSourceImpl(
            api = scope.get<InteractionServices>()
        )
    }
}
