/*
 * Fetches settings by passing the service call and connection checker to RetrofitRequest.doRequest
 * and returning its result unchanged. Unlike the open-search source, it does not map the result to
 * a state type.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.settings

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.SettingsServices

class SettingsRemoteDataSourceImpl(
    private val settingsServices: SettingsServices,
    private val connectionChecker: ConnectionChecker
) : SettingsRemoteDataSource {

    /**
     * No error or null-response handling happens here, so callers must inspect the wrapper
     * themselves.
     */
    override suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponseNetwork>> {
        return RetrofitRequest.doRequest(
            call = { settingsServices.getSettings() },
            connectionChecker = connectionChecker
        )
    }
}
