/*
 * Delegates directly to FiltersRepository.getFilters and returns its RetrofitTreatedRequest as is;
 * this class adds no mapping, caching or error handling of its own.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

internal class GetFiltersUseCaseImpl(private val filtersRepository: FiltersRepository): GetFiltersUseCase {
    override suspend fun getFilters(): RetrofitTreatedRequest<SettingsFilters> = filtersRepository.getFilters()
}
