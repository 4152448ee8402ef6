/*
 * Unwraps a settings response, maps only its filters section with ToNewSettingsFilter, and rewraps
 * the result with the original request status.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsShortcutFiltersNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToNewListFilterShortcut {
    operator fun invoke(
        settingsShortcutFiltersNetwork: RetrofitTreatedRequest<SettingsShortcutFiltersNetwork>
    ): RetrofitTreatedRequest<SettingsFilters> {
        // When the response is null, for example on an error, the result also carries a null
        // response. isSessionExpired, hasError, isSuccess, message, title, status and code are
        // copied unchanged, so callers can still tell why the request failed.
        return RetrofitTreatedRequest(
            settingsShortcutFiltersNetwork.response?.let {
                ToNewSettingsFilter(it.filters)
            },
            isSessionExpired = settingsShortcutFiltersNetwork.isSessionExpired,
            hasError = settingsShortcutFiltersNetwork.hasError,
            isSuccess = settingsShortcutFiltersNetwork.isSuccess,
            message = settingsShortcutFiltersNetwork.message,
            title = settingsShortcutFiltersNetwork.title,
            status = settingsShortcutFiltersNetwork.status,
            code = settingsShortcutFiltersNetwork.code,
        )
    }
}
