/*
 * Provides UserRepository, which TokenUseCaseFactory consumes. It combines a UserDataSource, the
 * type UserDataSourceFactory builds, with SharedPreferences, both resolved from the Koin scope by
 * type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Simple factory to provide instances of UserRepository
 */
internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {

    /**
     * Provide the implementation of UserRepository
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // Arguments are resolved in order, data source first. Either lookup failing throws, so
        // both definitions must be present in this scope before a UserRepository is requested.
        return UserRepositoryImpl(
            scope.get<UserDataSource>(),
            scope.get<SharedPreferences>()
        )
    }
}
