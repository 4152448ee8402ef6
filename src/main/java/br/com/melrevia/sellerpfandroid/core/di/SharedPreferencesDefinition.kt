/*
 * Supplies SharedPreferences for Koin by passing the Context resolved from the scope to
 * EncryptedPreferenceHelper.getPrefs.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.data.local.EncryptedPreferenceHelper

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        // A Context definition must be present in the scope for this lookup. The returned
        // preferences are whatever getPrefs builds for that context.
        val context: Context = scope.get()
        return EncryptedPreferenceHelper.getPrefs(context)
    }
}
