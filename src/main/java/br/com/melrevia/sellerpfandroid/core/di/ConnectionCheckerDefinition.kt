/*
 * Supplies Koin with a function that builds a ConnectionChecker from the Context the scope
 * provides.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import br.com.melrevia.sellerpfandroid.core.connection.ConnectionChecker
import br.com.melrevia.sellerpfandroid.core.connection.ConnectionCheckerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionCheckerDefinition : Function2<Scope, ParametersHolder, ConnectionChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionChecker {
        // Each call creates a new ConnectionCheckerImpl and ignores the parameters holder. If no
        // Context binding can be reached, resolution fails.
        return ConnectionCheckerImpl(scope.get<Context>())
    }
}
