/*
 * Turns a wrapped city search result into a wrapped list of City, keeping the request status
 * fields and mapping only the payload.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationSearchCityNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToListCity {
    operator fun invoke(
        locationSearchCityNetwork: RetrofitTreatedRequest<LocationSearchCityNetwork>
    ): RetrofitTreatedRequest<List<City>> =
        locationSearchCityNetwork.run {
            // The response is null when either the payload or its children list is null, so a
            // missing list never becomes an empty one. Otherwise each child goes through ToCity.
            RetrofitTreatedRequest(
                response = if (response != null && response.children != null) response.children.map { ToCity(it) } else null,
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
