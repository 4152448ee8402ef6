/*
 * Fulfils the location lookups by handing each service call, together with the connection checker,
 * to RetrofitRequest.doRequest, which builds the wrapped result. No mapping happens here, so the
 * network models come back as is. The city search result has the exact type that ToListCity takes
 * as input.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.location

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationSearchCityNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationZipCodeNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.LocationServices

class LocationRemoteDataSourceImpl(
    private val locationSServices: LocationServices,
    private val connectionChecker: ConnectionChecker
) : LocationRemoteDataSource {

    /**
     * The service call is passed as a lambda and not invoked here, so it runs only when doRequest
     * invokes it.
     */
    override suspend fun getLocationCities(search: String): RetrofitRequest.RetrofitTreatedRequest<LocationSearchCityNetwork> =
        RetrofitRequest.doRequest(
            call = { locationSServices.getLocationCities(search) },
            connectionChecker = connectionChecker
        )

    /**
     * The zip code string reaches the service unchanged, with no formatting or validation in this
     * layer.
     */
    override suspend fun getLocationZipCode(zipCode: String): RetrofitRequest.RetrofitTreatedRequest<LocationZipCodeNetwork> =
        RetrofitRequest.doRequest(
            call = { locationSServices.getLocationZipCode(zipCode) },
            connectionChecker = connectionChecker
        )
}
