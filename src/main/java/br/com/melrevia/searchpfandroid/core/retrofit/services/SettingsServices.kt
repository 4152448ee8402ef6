/*
 * Declares one Retrofit suspend GET that returns the settings list from the optionals categories
 * endpoint.
 */
package br.com.melrevia.searchpfandroid.core.retrofit.services

import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsResponseNetwork
import br.com.melrevia.searchpfandroid.core.utils.Constants
import retrofit2.Response
import retrofit2.http.GET

interface SettingsServices {
    @GET(Constants.SETTINGS_URL)
    suspend fun getSettings(): Response<List<SettingsResponseNetwork>>
}
