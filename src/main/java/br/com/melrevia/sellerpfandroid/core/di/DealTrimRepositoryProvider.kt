/*
 * Builds the trim repository layer by wrapping the DealTrimDataSource from the scope in
 * DealTrimRepositoryImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealTrimRepositoryProvider : (Scope, ParametersHolder) -> DealTrimRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealTrimRepository {
        // This needs the DealTrimDataSource binding in the same scope, and the lookup throws
        // without it.
        return DealTrimRepositoryImpl(
            dealTrimDataSource = scope.get<DealTrimDataSource>()
        )
    }
}
