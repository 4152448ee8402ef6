/*
 * Turns the scope's MyDealsDataSource into a MyDealsRepository by wrapping it in
 * MyDealsRepositoryImpl. This is the middle step of the data-source, repository and use-case
 * chain.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDealsRepositoryDefinition : Function2<Scope, ParametersHolder, MyDealsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDealsRepository {
        // Each call yields a fresh repository; whether it is shared depends on how this definition
        // is registered.
        return MyDealsRepositoryImpl(scope.get<MyDealsDataSource>())
    }
}
