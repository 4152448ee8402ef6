/*
 * Yields the Room database for recent open-search options by passing the scope's Application to
 * providesOptionsOpenSearchRecentDatabase.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.app.Application

import br.com.melrevia.searchpfandroid.core.data.room.db.OptionsOpenSearchRecentRoomDataBase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OptionsOpenSearchRecentRoomDataBaseFactory : Function2<Scope, ParametersHolder, OptionsOpenSearchRecentRoomDataBase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OptionsOpenSearchRecentRoomDataBase {
        // How often this runs, and so how often that helper is called, depends on how this
        // definition is scoped.
        return providesOptionsOpenSearchRecentDatabase(scope.get<Application>())
    }
}
