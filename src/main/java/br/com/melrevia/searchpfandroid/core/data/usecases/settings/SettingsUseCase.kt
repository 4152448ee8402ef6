/*
 * Declares one suspending call that fetches the settings list wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.settings

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

interface SettingsUseCase {
    suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponse>>
}
