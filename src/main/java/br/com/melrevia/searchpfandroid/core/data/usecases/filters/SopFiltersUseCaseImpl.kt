/*
 * Turns selected filters into a search option from the server and keeps it in SharedPreferences
 * under "sop" so the filters can be reloaded later. getSop sends the filters as key=value strings,
 * saves the returned searchOption and resets "open_search" and "search_all".
 * getListFiltersSelected reads "sop" back for the repository, so it sends an empty value until a
 * getSop call has succeeded.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import android.content.SharedPreferences
import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.ParametersString
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.searchpfandroid.core.utils.getHashMapParams

internal class SopFiltersUseCaseImpl(private val filtersRepository: FiltersRepository,
                                     private val preferences: SharedPreferences
                                     ) : SopFiltersUseCase{
    override suspend fun getSop(listFiltersSelected: List<NewFilter>): RetrofitTreatedRequest<SearchOptionsNetwork> {
        val hashMapParams = getHashMapParams(listFiltersSelected).toList()
        // Each map entry becomes one string, e.g. key "a" with value 1 gives "a=1".
        val listParamsStrings = hashMapParams.map { ParametersString("${it.first}=${it.second}") }
        val dataParameters = DataParameters(listParamsStrings)
        val sop = filtersRepository.getSop(dataParameters)
        // On failure the earlier "sop" stays in place; only a non-null response overwrites it.
        if(sop.response != null){
            preferences.edit().putString("sop", sop.response!!.searchOption).apply()
        }

        /**
         * Reset do open_search e do search_all
         */
        preferences.edit().putString("open_search", "").apply()
        // These resets run whether or not the request succeeded; apply writes to disk
        // asynchronously, though reads see the new values at once.
        preferences.edit().putBoolean("search_all", false).apply()

        return sop
    }

    override suspend fun getListFiltersSelected(): RetrofitTreatedRequest<List<NewFilter>> {
        // Falls back to an empty string when nothing was saved, and that value is passed on as is.
        val sop = preferences.getString("sop", "")
        return filtersRepository.getListFiltersSelected(sop.orEmpty())
    }

}
