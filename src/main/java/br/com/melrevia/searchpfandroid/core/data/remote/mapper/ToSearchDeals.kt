/*
 * Converts a Retrofit result carrying the network search-deals payload into one carrying the
 * domain SearchDealsResponse. Each deal goes through ToDeal, while the result count, summary and
 * options are copied unchanged. The request metadata (session, error and success flags, message,
 * title, status, code) passes through as is, so callers can check the outcome the same way before
 * and after mapping.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchDealsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

internal object ToSearchDeals {
    operator fun invoke(searchDeals: RetrofitTreatedRequest<SearchDealsResponseNetwork>) : RetrofitTreatedRequest<SearchDealsResponse> {
        // When the payload is null, response stays null while the status fields still carry over.
        return RetrofitTreatedRequest(
            response = searchDeals.response?.let { searchDealsResponse ->
                SearchDealsResponse(
                    deals = searchDealsResponse.deals.map { dealNetwork ->
                        ToDeal(
                            dealNetwork
                        )
                    },
                    numResults = searchDealsResponse.numResults,
                    searchSummary = searchDealsResponse.searchSummary,
                    searchOptions = searchDealsResponse.searchOptions
                )
            },
            isSessionExpired = searchDeals.isSessionExpired,
            hasError = searchDeals.hasError,
            isSuccess = searchDeals.isSuccess,
            message = searchDeals.message,
            title = searchDeals.title,
            status = searchDeals.status,
            code = searchDeals.code
        )
    }
}
