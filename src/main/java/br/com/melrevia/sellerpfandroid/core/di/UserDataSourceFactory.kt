/*
 * Provides UserDataSource by resolving AuthServices from the Koin scope and handing it to
 * UserDataSourceImpl. UserRepositoryFactory in turn consumes this data source type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.AuthServices

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Simple factory to provide instances of UserDataSource
 */
internal object UserDataSourceFactory : Function2<Scope, ParametersHolder, UserDataSource>{

    /**
     * Provides the implementation of User Data Source
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserDataSource {
        // Unlike the other data sources here, which take InteractionServices, this one depends on
        // AuthServices. A missing AuthServices definition makes the lookup throw.
        return UserDataSourceImpl(scope.get<AuthServices>())
    }
}
