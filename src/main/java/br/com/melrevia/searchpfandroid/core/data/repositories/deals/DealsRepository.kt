/*
 * Contract for fetching deals: getDeals takes free-text openSearch with sop and order, while
 * loadDeals takes a page number instead of search text.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.deals

import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface DealsRepository {
    suspend fun getDeals(sop: String, openSearch: String, order: Int): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>
    suspend fun loadDeals(sop: String, page: Int, order: Int): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>
}
