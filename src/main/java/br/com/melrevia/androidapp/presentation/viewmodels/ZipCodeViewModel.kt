/*
 * Turns a zip code lookup into screen states for the location screen and sends analytics for it.
 * getLocationZipCode emits Loading, calls the use case, then reduceGetZipCode maps the Result to
 * an error screen or a success state. Error screens built there carry a reload callback that
 * reruns the same lookup. The analytics method sends the same text and location data to Firebase
 * as a Bundle and to GA as a map.
 */
package br.com.melrevia.androidapp.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.presentation.screenstate.ZipCodeScreenState
import br.com.melrevia.androidapp.presentation.utils.ErrorDefaultScreen
import br.com.melrevia.androidapp.presentation.utils.emptyString
import br.com.melrevia.androidapp.ui.BaseViewModel
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.domain.usecase.GetLocationUseCase

import kotlinx.coroutines.launch

class ZipCodeViewModel(
    private val getLocationUseCase: GetLocationUseCase,
) : BaseViewModel<ZipCodeScreenState>() {

    fun emitInitialState() {
        viewModelScope.launch {
            emit(ZipCodeScreenState.Initial)
        }
    }

    /**
     * The click handler does nothing, so this error screen has no retry, unlike the ones built in
     * reduceGetZipCode.
     */
    fun emitErrorState() {
        viewModelScope.launch {
            emit(
                ZipCodeScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        "",
                        "",
                        400
                    ) {}
                )
            )
        }
    }

    fun getLocationZipCode(zipCode: String) {
        viewModelScope.launch {
            emit(ZipCodeScreenState.Loading)
            // The reload lambda captures zipCode and calls this method again, so each retry emits
            // Loading and starts a fresh coroutine.
            reduceGetZipCode(getLocationUseCase.getZipCode(zipCode)) { getLocationZipCode(zipCode) }
        }
    }

    /**
     * Three outcomes: a failed Result shows the exception message or "Unknown error", a successful
     * null value shows "Response is null", and a non-null value is checked for address data.
     */
    private fun reduceGetZipCode(result: Result<SharedModule.ZipCode?>, onClickReload: () -> Unit) {
        if (result.isFailure) {
            emit(
                ZipCodeScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        "Error",
                        result.exceptionOrNull()?.message ?: "Unknown error",
                        null,
                        onClick = onClickReload
                    )
                )
            )
        } else {
            result.getOrNull()?.let { response ->
                // A zip code with neither address nor district is treated as invalid
                if (response.addressName.isNullOrEmpty() &&
                    response.districtInfo.isNullOrEmpty()
                ) {
                    // For example, addressName "" with districtInfo null counts as invalid, while
                    // a non-empty value in either field leads to success.
                    emit(
                        ZipCodeScreenState.ErrorScreen(
                            ErrorDefaultScreen(
                                "CEP inválido",
                                "",
                                400,
                                onClick = onClickReload
                            )
                        )
                    )
                } else {
                    emit(ZipCodeScreenState.SuccessLocationZipCode(response))
                }

            } ?: emit(ZipCodeScreenState.ErrorScreen(
                ErrorDefaultScreen(
                    "Error",
                    "Response is null",
                    null,
                    onClick = onClickReload
                )
            ))
        }
    }

    fun sendAnalyticsEventLocation(
        activity: Activity,
        action: String = "navigation_click",
        text: String,
        locationSelected: String = emptyString(),
        locationScreen: String = "defina a localização"
    ) {
        // Every action other than "alert_message" is sent as "navigation_click".
        val itemAction = if (action == "alert_message") {
            "alert_message"
        } else {
            "navigation_click"
        }

        val bundle = Bundle().apply {
            putString("section", "defina a localização")
            putString("flow", "bem-vindo ao melrevia")
            putString("text", text)
            // The selected option key is left out of the event when locationSelected is empty.
            if (locationSelected.isNotEmpty())
                putString("opcao_selecionada_1", locationSelected)
            putString("location", locationScreen)
        }
        MelreViaTracker.sendFirebaseEvent(
            activity.applicationContext,
            itemAction,
            bundle
        )

        // Carries the same text, option and location keys as the Bundle, sent under the APP
        // category with the same action.
        val mapData = HashMap<String, Any>()
        mapData["section"] = "entrada ao app"
        mapData["flow"] = "bem-vindo ao melrevia"
        mapData["text"] = text
        if (locationSelected.isNotEmpty())
            mapData["opcao_selecionada_1"] = locationSelected
        mapData["location"] = locationScreen
        MelreViaTracker.sendGAEvent(
            activity, MelreViaTracker.Category.APP.name,
            itemAction,
            mapData,
            true
        )
    }

    /**
     * The caller's bundle is forwarded as is, under the fixed event name "screen_view".
     */
    fun sendScreenNameEvent(bundle: Bundle, context: Context) {
        MelreViaTracker.sendFirebaseEvent(
            context,
            "screen_view",
            bundle
        )
    }
}
