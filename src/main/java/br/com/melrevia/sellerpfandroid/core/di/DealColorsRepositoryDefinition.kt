/*
 * Supplies Koin with the colors repository. It resolves the registered data source from the scope
 * and wraps it in the implementation class, which is returned under the interface type so
 * consumers never name the implementation.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealColorsRepositoryDefinition : Function2<Scope, ParametersHolder, DealColorsRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealColorsRepository {
        val dataSource = scope.get<DealColorsDataSource>()
        return br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepositoryImpl(dataSource)
    }
}
