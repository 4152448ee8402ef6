/*
 * Declares two suspending location lookups, one for the cities matching a search string and one
 * for a single zip code, each returning its result wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.location

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface GetLocationUseCase {
    suspend fun getCities(search: String): RetrofitRequest.RetrofitTreatedRequest<List<City>>
    suspend fun getZipCode(zipCode: String): RetrofitRequest.RetrofitTreatedRequest<ZipCode>
}
