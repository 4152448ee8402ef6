/*
 * Declares the Retrofit suspend calls for the deals search: one returns a page of deals for a sop,
 * and the other returns type-ahead options for a segment and the typed text.
 */
package br.com.melrevia.searchpfandroid.core.retrofit.services

import br.com.melrevia.searchpfandroid.core.data.remote.model.OptionsOpenSearchNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchDealsResponseNetwork
import br.com.melrevia.searchpfandroid.core.utils.Constants
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DealsServices {
    @GET(Constants.SEARCH_DEALS)
    suspend fun getDeals(
        @Path("sop") sop: String,
        @Path("order") order: Int,
        @Path("dealsNumber") dealsNumber: Int,
        @Path("page") page: Int,
        @Query("openSearch") openSearch: String,
    ): Response<SearchDealsResponseNetwork>

    @GET(Constants.OPTIONS_TYPE_A_HEAD)
    suspend fun searchTypeAhead(
        @Path("segment") segment: Int,
        @Path("text") text: String,
    ): Response<List<OptionsOpenSearchNetwork>>
}
