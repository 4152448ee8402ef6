/*
 * Builds the repository layer of the deal differentials chain by wrapping the scope's
 * DealDifferentialsDataSource in DealDifferentialsRepositoryImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDifferentialsRepositoryProvider :
    (Scope, ParametersHolder) -> DealDifferentialsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDifferentialsRepository {
        // The data source binding must be registered, or this lookup fails. Callers resolve only
        // the interface type, so the Impl can be swapped here alone.
        return DealDifferentialsRepositoryImpl(
            dealDifferentialsDataSource = scope.get<DealDifferentialsDataSource>()
        )
    }
}
