package br.com.melrevia.searchpfandroid.core.data.repositories.settings

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToListSettingsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.settings.SettingsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

/**
 * Fetches settings from the remote data source and hands its result to a mapper that yields a
 * treated Retrofit result of the settings list. No caching or retrying happens in this class.
 */
class SettingsRepositoryImpl(
    private val settingsRemoteDataSource: SettingsRemoteDataSource
): SettingsRepository {
    override suspend fun getSettings(): RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponse>> {
        val request = settingsRemoteDataSource.getSettings()
        return ToListSettingsResponse(request)
    }

}
