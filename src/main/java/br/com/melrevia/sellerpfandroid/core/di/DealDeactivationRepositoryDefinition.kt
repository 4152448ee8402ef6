/*
 * Creates the DealDeactivationRepository as a DealDeactivationRepositoryImpl that reads through
 * the deactivation data source resolved from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation.DealDeactivationRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation.DealDeactivationRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDeactivationRepositoryDefinition : Function2<Scope, ParametersHolder, DealDeactivationRepository> {
    /**
     * The data source is looked up by its constructor parameter type. That lookup goes through
     * whichever definition provides that type, and it runs each time Koin invokes this object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDeactivationRepository {
        return DealDeactivationRepositoryImpl(
            dealDeactivationDataSource = scope.get()
        )
    }
}
