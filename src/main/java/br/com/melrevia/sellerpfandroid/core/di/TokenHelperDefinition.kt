/*
 * Supplies Koin with a TokenHelper built over the SharedPreferences instance registered in the
 * scope, so the SharedPreferences definition decides which preferences the helper works with.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.utils.TokenHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenHelperDefinition : Function2<Scope, ParametersHolder, TokenHelper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TokenHelper {
        val sharedPreferences = scope.get<SharedPreferences>()
        return TokenHelper(sharedPreferences)
    }
}
