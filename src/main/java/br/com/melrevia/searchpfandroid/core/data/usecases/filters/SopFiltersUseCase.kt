/*
 * Contract pairing two calls: getSop turns selected filters into a stored search option, and
 * getListFiltersSelected recovers filters from that stored value.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface SopFiltersUseCase {
    suspend fun getListFiltersSelected(): RetrofitTreatedRequest<List<NewFilter>>
    suspend fun getSop(listFiltersSelected: List<NewFilter>): RetrofitTreatedRequest<SearchOptionsNetwork>
}
