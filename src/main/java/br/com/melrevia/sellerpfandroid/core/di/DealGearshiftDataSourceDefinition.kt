/*
 * Provides the gearshift data source for Koin by resolving InteractionServices from the scope and
 * passing it to the implementation, which is returned under the interface type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSource
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealGearshiftDataSourceDefinition :
    Function2<Scope, ParametersHolder, DealGearshiftDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DealGearshiftDataSource {
        // The same services type also feeds the doors and fuel data sources.
        val services = scope.get<InteractionServices>()
        return br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSourceImpl(services)
    }
}
