/*
 * Declares the suspend contract for looking up cities by a search text and one zip code, each
 * answered as a treated Retrofit result.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.location

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface LocationRepository {
    suspend fun getLocationCities(
        search: String
    ): RetrofitRequest.RetrofitTreatedRequest<List<City>>

    /**
     * The zip code is taken as a plain string, so any formatting is left to the implementation.
     */
    suspend fun getLocationZipCode(
        zipCode: String
    ): RetrofitRequest.RetrofitTreatedRequest<ZipCode>
}
