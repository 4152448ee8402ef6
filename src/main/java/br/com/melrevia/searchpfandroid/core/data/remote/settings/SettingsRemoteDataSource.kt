/*
 * Declares a suspending settings fetch that returns RetrofitRequest's treated wrapper itself,
 * leaving error checks to callers.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.settings

import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface SettingsRemoteDataSource {
    suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponseNetwork>>
}
