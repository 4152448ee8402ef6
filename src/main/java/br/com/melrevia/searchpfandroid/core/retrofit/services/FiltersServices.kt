/*
 * Declares the Retrofit suspend calls behind the filter screens: a POST sends DataParameters and
 * returns search options, a GET reads filter endpoint settings, and two GETs load filter details
 * or the filters already applied to a sop.
 */
package br.com.melrevia.searchpfandroid.core.retrofit.services

import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsShortcutFiltersNetwork
import br.com.melrevia.searchpfandroid.core.utils.Constants
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FiltersServices {
    //sop + consulta para retornar os filtros
    @POST(Constants.FILTERS_IN_SOP)
    suspend fun getSop(@Body data: DataParameters): Response<SearchOptionsNetwork>

    //endpoints somente para tela de filtros
    @GET(Constants.FILTERS_ENDPOINTS)
    suspend fun getFiltersEndpoint(): Response<SettingsShortcutFiltersNetwork>

    /**
     * FILTER_DETAIL is only the {path} placeholder, so the caller supplies the whole relative
     * path; encoded=true keeps its slashes and adds the map's keys and values unescaped.
     */
    @GET(Constants.FILTER_DETAIL)
    suspend fun getDetailsFilter(
        @Path(
            value = "path", encoded = true
        ) path: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): Response<NewFilterNetwork>


    /**
     * With encoded=true the sop text goes into the path as given, without escaping.
     */
    @GET(Constants.SOP_IN_FILTERS)
    suspend fun getListFiltersSelected(
        @Path(
            value = "sop", encoded = true
        ) sop: String,
    ): Response<List<NewFilterNetwork>>


}
