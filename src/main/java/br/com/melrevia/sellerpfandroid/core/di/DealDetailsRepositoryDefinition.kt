/*
 * Creates DealDetailsRepository as a DealDetailsRepositoryImpl backed by a data source from the
 * scope. DealDetailsUseCaseDefinition in turn resolves this repository type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDetailsRepositoryDefinition :
    Function2<Scope, ParametersHolder, DealDetailsRepository> {

    /**
     * The data source is resolved at the moment this runs, so its definition must be loaded before
     * a repository is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDetailsRepository {
        return DealDetailsRepositoryImpl(
            dealDetailsDataSource = scope.get()
        )
    }
}
