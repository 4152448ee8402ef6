package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.remote.model.SettingsShortcutFiltersNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

object ToNewListFilterShortcut {
    operator fun invoke(
        newFilterNetwork: RetrofitTreatedRequest<SettingsShortcutFiltersNetwork>
    ): RetrofitTreatedRequest<SettingsFilters> {
        // A null response stays null while every status field is copied, so errors and session
        // expiry survive the mapping.
        return RetrofitTreatedRequest(
            newFilterNetwork.response?.let {
                // Only the filters section of the settings payload is mapped.
                ToNewSettingsFilter(it.filters)
            },
            isSessionExpired = newFilterNetwork.isSessionExpired,
            hasError = newFilterNetwork.hasError,
            isSuccess = newFilterNetwork.isSuccess,
            message = newFilterNetwork.message,
            title = newFilterNetwork.title,
            status = newFilterNetwork.status,
            code = newFilterNetwork.code,
        )
    }
}
