/*
 * Gives Koin a definition function that returns a Context fixed when this object is constructed.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextDefinition(
    private val context: Context,
) : Function2<Scope, ParametersHolder, Context> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        // Every call returns that same captured instance, whatever scope or parameters are passed
        // in.
        return context
    }
}
