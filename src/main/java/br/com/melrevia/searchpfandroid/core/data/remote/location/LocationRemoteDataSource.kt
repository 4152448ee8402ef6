/*
 * Declares the remote lookups for location data: a city search by free text and a zip code lookup,
 * each suspending and returning the wrapped request result with its status flags.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.location

import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationSearchCityNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationZipCodeNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface LocationRemoteDataSource {

    suspend fun getLocationCities(search:String): RetrofitRequest.RetrofitTreatedRequest<LocationSearchCityNetwork>

    suspend fun getLocationZipCode(zipcode: String): RetrofitRequest.RetrofitTreatedRequest<LocationZipCodeNetwork>
}
