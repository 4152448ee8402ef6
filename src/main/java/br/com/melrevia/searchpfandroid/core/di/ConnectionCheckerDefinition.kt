/*
 * Koin factory function that builds a ConnectionChecker by taking the Android Context from the
 * calling scope and passing it to ConnectionCheckerImpl.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.Context

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.conection.ConnectionCheckerImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionCheckerDefinition : Function2<Scope, ParametersHolder, ConnectionChecker> {
    /**
     * Resolution throws if the scope has no Context bound; params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConnectionChecker = ConnectionCheckerImpl(
        scope.get<Context>()
    )
}
