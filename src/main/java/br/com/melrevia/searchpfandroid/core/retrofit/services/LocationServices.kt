/*
 * Declares Retrofit suspend lookups for locations: the cities that match a search text, and the
 * place behind a zip code.
 */
package br.com.melrevia.searchpfandroid.core.retrofit.services

import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationSearchCityNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationZipCodeNetwork
import br.com.melrevia.searchpfandroid.core.utils.Constants
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LocationServices {

    /**
     * Both paths use encoded=true, so the caller must escape the search text or zip code itself.
     */
    @GET(Constants.LOCATION_SEARCH_CITIES)
    suspend fun getLocationCities(
        @Path(
            value = "search", encoded = true
        ) search: String,
    ): Response<LocationSearchCityNetwork>


    @GET(Constants.LOCATION_SEARCH_ZIP_CODE)
    suspend fun getLocationZipCode(
        @Path(
            value = "zipcode", encoded = true
        ) zipcode: String,
    ): Response<LocationZipCodeNetwork>
}
