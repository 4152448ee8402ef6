/*
 * Declares one Retrofit suspend call for open-search type-ahead options, on the same endpoint and
 * with the same parameters as DealsServices.searchTypeAhead.
 */
package br.com.melrevia.searchpfandroid.core.retrofit.services

import br.com.melrevia.searchpfandroid.core.data.remote.model.OptionsOpenSearchNetwork
import br.com.melrevia.searchpfandroid.core.utils.Constants
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OpenSearchService {
    @GET(Constants.OPTIONS_TYPE_A_HEAD)
    suspend fun getOpenSearch(
        @Path("segment") segment: Int, @Path("text") text: String
    ): Response<List<OptionsOpenSearchNetwork>>
}
