/*
 * Provides the gearshift repository for Koin by wrapping the resolved gearshift data source in the
 * implementation class.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealGearshiftRepositoryDefinition : Function2<Scope, ParametersHolder, DealGearshiftRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealGearshiftRepository {
        // When the data source comes from DealGearshiftDataSourceDefinition, this call also
        // resolves InteractionServices.
        val dataSource = scope.get<DealGearshiftDataSource>()
        return br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepositoryImpl(dataSource)
    }
}
