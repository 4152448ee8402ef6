/*
 * Gives Koin a function that builds MyDealsDataSourceImpl on top of the scope's
 * InteractionServices, the same service type the deal-colors and performance data sources take.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDealsDataSourceDefinition : Function2<Scope, ParametersHolder, MyDealsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDealsDataSource {
        // Any parameters passed at injection time are ignored.
        return MyDealsDataSourceImpl(scope.get<InteractionServices>())
    }
}
