package br.com.melrevia.searchpfandroid.core.data.repositories.settings

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

/**
 * Declares a suspend call that fetches the settings list wrapped in a treated Retrofit result.
 */
interface SettingsRepository {
    suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponse>>
}
