/*
 * Contract for loading the filter settings, with no input, as a RetrofitTreatedRequest of
 * SettingsFilters.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.filters

import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface GetFiltersUseCase {
    suspend fun getFilters(): RetrofitTreatedRequest<SettingsFilters>
}
