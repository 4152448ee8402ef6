/*
 * Converts a wrapped list of network settings into a wrapped list of SettingsResponse, mapping
 * each element with ToSettingsResponse and copying every status field unchanged.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToListSettingsResponse {

    operator fun invoke(settingsResponseNetwork: RetrofitTreatedRequest<List<SettingsResponseNetwork>>): RetrofitTreatedRequest<List<SettingsResponse>> =
        settingsResponseNetwork.run {
            // A null response stays null through the safe call, and an empty list maps to an empty
            // list.
            RetrofitTreatedRequest(
                response = response?.map { ToSettingsResponse(it) },
                isSessionExpired = isSessionExpired,
                hasError = hasError,
                isSuccess = isSuccess,
                message = message,
                title = title,
                status = status,
                code = code
            )
        }
}
