/*
 * Contract for fetching deals. getDeals searches with a filter, free text and an order. loadDeals
 * takes a page number and no free text. Both return the repository reply wrapped in
 * RetrofitTreatedRequest.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface GetDealsUseCase {
    suspend fun getDeals(sop: String?, sopLocation: String?, openSearch: String?, order: Int): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>
    suspend fun loadDeals(page: Int, sop: String?, sopLocation: String?, order: Int): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>
}
