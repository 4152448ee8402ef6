/*
 * Fetches filter detail from a path template plus selected filters, returning
 * RetrofitTreatedRequest directly rather than a sealed state.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface GetDetailFilterUseCase {
    suspend fun getDetailFilter(path: String, listFiltersSelected: List<NewFilter>): RetrofitTreatedRequest<NewFilter>
}
