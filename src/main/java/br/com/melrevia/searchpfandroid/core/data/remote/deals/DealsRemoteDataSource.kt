/*
 * Declares suspend calls that fetch deal search results for a sop and a sort order. One starts a
 * search from open text and the other loads a further page. Both wrap a SearchDealsResponseNetwork
 * in RetrofitTreatedRequest.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.deals

import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchDealsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface DealsRemoteDataSource {

    suspend fun getDeals(
        sop: String,
        openSearch: String,
        order: Int
    ): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponseNetwork>

    suspend fun loadDeals(
        sop: String,
        page: Int,
        order: Int
    ): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponseNetwork>
}
