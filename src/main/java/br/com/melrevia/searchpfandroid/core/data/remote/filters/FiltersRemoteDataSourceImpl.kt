/*
 * Fetches filter data from a remote service by forwarding each call to FiltersServices. Every
 * method wraps its service call in a lambda and hands it, with the shared ConnectionChecker, to
 * RetrofitRequest.doRequest. The result comes back as a RetrofitTreatedRequest rather than a raw
 * response, and no data is mapped or cached here.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.filters

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsShortcutFiltersNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.FiltersServices

class FiltersRemoteDataSourceImpl(
    private val filtersServices: FiltersServices,
    private val connectionChecker: ConnectionChecker
) : FiltersRemoteDataSource {

    override suspend fun getFilters(): RetrofitRequest.RetrofitTreatedRequest<SettingsShortcutFiltersNetwork> {
        // The service call is passed as a lambda, so it runs only when doRequest invokes it.
        return RetrofitRequest.doRequest(
            { filtersServices.getFiltersEndpoint() },
            connectionChecker
        )
    }

    /**
     * Both path and params go to the service unchanged, and params may be empty.
     */
    override suspend fun getDetailFilter(path: String, params: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<NewFilterNetwork> {
        return RetrofitRequest.doRequest(
            { filtersServices.getDetailsFilter(path, params) },
            connectionChecker
        )
    }

    override suspend fun getSop(data: DataParameters): RetrofitRequest.RetrofitTreatedRequest<SearchOptionsNetwork> {
        return RetrofitRequest.doRequest(
            { filtersServices.getSop(data) },
            connectionChecker
        )
    }

    /**
     * The sop string is forwarded as given, and the result type is a list of filters.
     */
    override suspend fun getListFiltersSelected(sop: String):
            RetrofitRequest.RetrofitTreatedRequest<List<NewFilterNetwork>> {
        return RetrofitRequest.doRequest(
            { filtersServices.getListFiltersSelected(sop) },
            connectionChecker
        )
    }

}
