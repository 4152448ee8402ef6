/*
 * Maps a network settings entry to the domain SettingsResponse by copying its id and label one to
 * one, with no defaults or checks.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsResponseNetwork

internal object ToSettingsResponse {
    operator fun invoke(settingsResponseNetwork: SettingsResponseNetwork): SettingsResponse =
        SettingsResponse(
            id = settingsResponseNetwork.id,
            label = settingsResponseNetwork.label
        )
}
