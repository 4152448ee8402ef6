/*
 * Converts a wrapped network filter list into a wrapped domain list while keeping the request
 * outcome. It maps each element with ToNewFilter and copies every status field of the wrapper
 * unchanged.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToNewFilterList {
    operator fun invoke(
        newFilterNetwork: RetrofitTreatedRequest<List<NewFilterNetwork>>
    ): RetrofitTreatedRequest<List<NewFilter>> {
        // A null response stays null rather than becoming an empty list. Callers must still check
        // hasError and isSessionExpired, which pass through as received.
        return RetrofitTreatedRequest(
            newFilterNetwork.response?.map { ToNewFilter(it) },
            isSessionExpired = newFilterNetwork.isSessionExpired,
            hasError = newFilterNetwork.hasError,
            isSuccess = newFilterNetwork.isSuccess,
            message = newFilterNetwork.message,
            title = newFilterNetwork.title,
            status = newFilterNetwork.status,
            code = newFilterNetwork.code,
        )
    }
}
