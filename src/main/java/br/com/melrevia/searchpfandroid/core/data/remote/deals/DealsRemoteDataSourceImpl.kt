/*
 * Fetches deals by calling DealsServices.getDeals inside RetrofitRequest.doRequest, handing along
 * the ConnectionChecker. Both methods hit the same service call with a fixed page size of 20.
 * getDeals always asks for page 1 with the open-search text, while loadDeals asks for the given
 * page with an empty search string.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.deals

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchDealsResponseNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.DealsServices

class DealsRemoteDataSourceImpl(
    private val dealsServices: DealsServices,
    private val connectionChecker: ConnectionChecker
) : DealsRemoteDataSource {

    override suspend fun getDeals(
        sop: String,
        openSearch: String,
        order: Int
    ): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponseNetwork> {
        // The arguments are positional, so their order must match DealsServices.getDeals: sop,
        // order, page size, page number, search text.
        return RetrofitRequest.doRequest({
            dealsServices.getDeals(
                sop,
                order,
                20,
                1,
                openSearch
            )
        }, connectionChecker)
    }

    override suspend fun loadDeals(
        sop: String,
        page: Int,
        order: Int
    ): RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponseNetwork> {
        // Page 3, for example, passes 20 and 3 with an empty search string, so the open-search
        // text sent by getDeals is not sent again.
        return RetrofitRequest.doRequest({
            dealsServices.getDeals(
                sop,
                order,
                20,
                page,
                ""
            )
        }, connectionChecker)
    }
}
