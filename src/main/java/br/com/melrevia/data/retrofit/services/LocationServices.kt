/*
 * Declares location lookups by zip code and by city search text as suspend Retrofit calls that
 * return the full Response, so the HTTP status stays readable.
 */
package br.com.melrevia.data.retrofit.services

import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.domain.Constants
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LocationServices {
    /**
     * With encoded = true, Retrofit puts the argument into the path as given, so the caller must
     * already have encoded characters such as spaces or slashes.
     */
    @GET(Constants.LOCATION_SEARCH_ZIP_CODE)
    suspend fun getLocationZipCode(@Path(value = "zipcode", encoded = true) zipcode: String): Response<SharedModule.LocationZipCodeNetwork>

    @GET(Constants.LOCATION_SEARCH_CITIES)
    suspend fun getLocationCities(@Path(value = "search", encoded = true) search: String): Response<SharedModule.LocationSearchCityNetwork>
}
