/*
 * Supplies the DealDifferentialsDataSource binding for Koin by wrapping the InteractionServices
 * from the scope in DealDifferentialsDataSourceImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDifferentialsDataSourceProvider : (Scope, ParametersHolder) -> DealDifferentialsDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDifferentialsDataSource {
        // Resolution throws if no InteractionServices is bound in the scope, and the parameters
        // holder is never read.
        return DealDifferentialsDataSourceImpl(
            api = scope.get<InteractionServices>()
        )
    }
}
