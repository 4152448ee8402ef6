/*
 * Prepares the request the same way as the virtual-fair lookup. Unlike that lookup, it returns the
 * repository's RetrofitTreatedRequest untouched instead of mapping it to a state type.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.searchpfandroid.core.utils.getHashMapParams

internal class GetDetailFilterUseCaseImpl(private val filtersRepository: FiltersRepository) : GetDetailFilterUseCase {
    override suspend fun getDetailFilter(
        path: String,
        listFiltersSelected: List<NewFilter>
    ): RetrofitTreatedRequest<NewFilter> {
        // Each "{segmentId}" becomes 0, so "x/{segmentId}" is sent as "x/0".
        val pathIds = path.replace("{segmentId}","0")
        val hashMapParams = getHashMapParams(listFiltersSelected)
        return  filtersRepository.getDetailFilter(pathIds, hashMapParams)
    }

}
