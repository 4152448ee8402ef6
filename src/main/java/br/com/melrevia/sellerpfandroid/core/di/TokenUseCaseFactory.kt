/*
 * Provides TokenUseCase by gathering three dependencies from the Koin scope: the UserRepository,
 * the Android Context and SharedPreferences. It passes them in that order to TokenUseCaseImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Simple factory to provide instances of TokenUseCase
 */
internal object TokenUseCaseFactory : Function2<Scope, ParametersHolder, TokenUseCase> {
    /**
     * Define a Token Use case implementation
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenUseCase {
        // The lookups run left to right before the constructor, and any missing definition throws
        // and stops creation. SharedPreferences is resolved by type, as UserRepositoryFactory also
        // does, so both receive whatever that definition yields.
        return TokenUseCaseImpl(
            scope.get<UserRepository>(),
            scope.get<Context>(),
            scope.get<SharedPreferences>()
        )
    }
}
