/*
 * Implements the settings fetch by delegating straight to the injected SettingsRepository.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.settings

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.data.repositories.settings.SettingsRepository
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

class SettingsUseCaseImpl(private val settingsRepository: SettingsRepository) : SettingsUseCase {

    override suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponse>> {
        // Nothing is caught here, so whatever the repository returns or throws reaches the caller
        // unchanged.
        return settingsRepository.getSettings()
    }
}
