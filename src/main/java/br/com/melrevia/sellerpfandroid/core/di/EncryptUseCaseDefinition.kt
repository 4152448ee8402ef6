/*
 * Builds EncryptUseCaseImpl over the preferences object resolved from the scope and exposes it as
 * EncryptUseCase.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EncryptUseCaseDefinition : Function2<Scope, ParametersHolder, EncryptUseCase> {
    /**
     * The preferences are resolved by the constructor parameter's type. Among these definitions,
     * SharedPreferencesDefinition is the one that yields SharedPreferences.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EncryptUseCase {
        return EncryptUseCaseImpl(
            sharedPreferences = scope.get()
        )
    }
}
