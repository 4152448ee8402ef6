/*
 * Represents the host screen's settings load as loading, failed with a message, or succeeded with
 * a list.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse

sealed class HostScreenState {

    class Error(val message: String) : HostScreenState()

    object Loading : HostScreenState()

    class Success(val settings: List<SettingsResponse>) : HostScreenState()
}
