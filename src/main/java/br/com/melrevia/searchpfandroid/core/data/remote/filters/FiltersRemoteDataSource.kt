/*
 * Contract for the filter endpoints. Each suspend call returns a RetrofitTreatedRequest wrapper
 * rather than a sealed state, so callers inspect the result themselves.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.filters

import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsShortcutFiltersNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface FiltersRemoteDataSource {
    suspend fun getFilters(): RetrofitTreatedRequest<SettingsShortcutFiltersNetwork>
    suspend fun getSop(data: DataParameters): RetrofitTreatedRequest<SearchOptionsNetwork>
    suspend fun getListFiltersSelected(sop: String): RetrofitTreatedRequest<List<NewFilterNetwork>>
    /**
     * Takes the same path and params as VirtualFairRemoteDataSource.getVirtualFair, but returns
     * the raw wrapper around a single NewFilterNetwork.
     */
    suspend fun getDetailFilter(path: String, params: Map<String, String>): RetrofitTreatedRequest<NewFilterNetwork>
}
