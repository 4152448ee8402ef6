/*
 * Wraps ToNewFilter for a request result. The filter payload is converted when present, and the
 * session, error, success, message, title, status and code fields pass through unchanged.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToNewFilterDetail {
    operator fun invoke(newFilterNetwork: RetrofitTreatedRequest<NewFilterNetwork>): RetrofitTreatedRequest<NewFilter> {
        return newFilterNetwork.run {
            // A null payload yields a null response without calling ToNewFilter.
            RetrofitTreatedRequest(
                response = response?.let {  ToNewFilter(it) },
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
}
