/*
 * Implements DealsRepository by handing each call's arguments unchanged to DealsRemoteDataSource
 * and passing its raw result through ToSearchDeals, so the treated request returned comes from
 * that mapper.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.deals

import br.com.melrevia.searchpfandroid.core.data.remote.deals.DealsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToSearchDeals

class DealsRepositoryImpl(private val dealsRemoteDataSource: DealsRemoteDataSource) :
    DealsRepository {

    override suspend fun getDeals(sop: String, openSearch: String, order: Int) =
        ToSearchDeals(dealsRemoteDataSource.getDeals(sop, openSearch, order))

    /**
     * Same path as getDeals; only the page argument replaces openSearch.
     */
    override suspend fun loadDeals(sop: String, page: Int, order: Int) =
        ToSearchDeals(dealsRemoteDataSource.loadDeals(sop, page, order))
}
