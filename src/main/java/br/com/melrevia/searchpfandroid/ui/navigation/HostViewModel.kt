/*
 * Loads settings for the host screen and stores start-module flags in shared preferences.
 * getSettings emits Loading, awaits the use case inside viewModelScope, then hands the result to
 * reduceGetSettings, which maps it to Error or Success. saveStartModuleData is independent of that
 * flow and writes straight to preferences.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import br.com.melrevia.searchpfandroid.core.data.models.SettingsResponse
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.core.data.usecases.settings.SettingsUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class HostViewModel(
    private val preferences: SharedPreferences,
    private val settingsUseCase: SettingsUseCase
) : BaseViewModel<HostScreenState>() {

    /**
     * Compose snapshot list, so composables that read it recompose when its entries change.
     */
    val listOptionalsCategories = mutableStateListOf<SettingsResponse>()

    var textOptionalCategory = mutableStateOf("")

    fun getSettings() {
        // Mostrar o Loading
        viewModelScope.launch {
            emit(HostScreenState.Loading)
            val request = settingsUseCase.getSettings()

            reduceGetSettings(request)
        }
    }

    /**
     * An error flag wins over any response. A null message becomes "Error inesperado", and a
     * missing response without an error also ends in Error.
     */
    private fun reduceGetSettings(result: RetrofitRequest.RetrofitTreatedRequest<List<SettingsResponse>>) {
        if (result.hasError) {
            emit(HostScreenState.Error(result.message ?: "Error inesperado"))
        } else {
            if (result.response != null) {
                // Tratar os dados
                emit(HostScreenState.Success(result.response!!))
            } else {
                emit(HostScreenState.Error("Error response null"))
            }
        }
    }

    fun saveStartModuleData(startModuleData: StartModuleData) {
        preferences.edit().putBoolean(
            "show_financing_Button",
            startModuleData.isShowFinancingButton
        ).apply()
        preferences.edit().putBoolean(
            "show_call_tracking_button",
            startModuleData.isShowCallTrackingButton
        ).apply()
        preferences.edit().putBoolean(
            "search_pf_show_entrega_facil",
            startModuleData.isShowEntregaFacil
        ).apply()

        // sop is stored only when it is absent or empty, so an existing value is never
        // overwritten. Keys are case-sensitive, so spellings such as show_financing_Button must be
        // kept.
        val sop = preferences.getString("sop", "") ?: ""
        if (sop.isEmpty()) {
            preferences.edit()
                .putString(
                    "sop",
                    "sta_1.1_"
                ).apply()
        }
    }
}
