/*
 * Implements FiltersRepository by delegating each call to FiltersRemoteDataSource. Three results
 * pass through a mapper (ToNewListFilterShortcut, ToNewFilterDetail, ToNewFilterList), while
 * getSop returns the data source result untouched.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.filters

import br.com.melrevia.searchpfandroid.core.data.models.DataParameters
import br.com.melrevia.searchpfandroid.core.data.remote.filters.FiltersRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterDetail
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterList
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewListFilterShortcut

class FiltersRepositoryImpl(private val filtersRemoteDataSource: FiltersRemoteDataSource) :
    FiltersRepository {

    override suspend fun getFilters() =
        ToNewListFilterShortcut(filtersRemoteDataSource.getFilters())

    override suspend fun getDetailFilter(path: String, params: Map<String, String>) = ToNewFilterDetail(
        filtersRemoteDataSource.getDetailFilter(path, params)
    )

    /**
     * No mapper here, so FiltersRemoteDataSource.getSop must itself return the
     * SearchOptionsNetwork request the interface declares.
     */
    override suspend fun getSop(data: DataParameters) = filtersRemoteDataSource.getSop(data)

    override suspend fun getListFiltersSelected(sop: String) =
        ToNewFilterList(filtersRemoteDataSource.getListFiltersSelected(sop))
}
