/*
 * Koin factory function that obtains the OptionsOpenSearchRecentDao by passing the scope's
 * OptionsOpenSearchRecentRoomDataBase to providesOptionsOpenSearchRecentDao.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.room.db.OptionsOpenSearchRecentRoomDataBase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result type is nullable, so anything injecting it must accept a null DAO.
 */
internal object OptionsOpenSearchRecentDaoDefinition :
    Function2<Scope, ParametersHolder, OptionsOpenSearchRecentDao?> {
    override fun invoke(scope: Scope, params: ParametersHolder): OptionsOpenSearchRecentDao? =
        providesOptionsOpenSearchRecentDao(
            scope.get<OptionsOpenSearchRecentRoomDataBase>()
        )
}
