/*
 * Contract for filter data: the settings filters, one filter's detail by path and parameters, the
 * sop built from DataParameters, and the filters selected for a sop. Each call wraps its result in
 * a RetrofitTreatedRequest.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.filters

import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface FiltersRepository {
    suspend fun getFilters(): RetrofitRequest.RetrofitTreatedRequest<SettingsFilters>
    suspend fun getDetailFilter(
        path: String,
        params: Map<String, String>,
    ): RetrofitRequest.RetrofitTreatedRequest<NewFilter>
    /**
     * Unlike the other calls, this returns the network model SearchOptionsNetwork.
     */
    suspend fun getSop(
        data: DataParameters,
    ): RetrofitRequest.RetrofitTreatedRequest<SearchOptionsNetwork>
    suspend fun getListFiltersSelected(
        sop: String,
    ): RetrofitRequest.RetrofitTreatedRequest<List<NewFilter>>
}
