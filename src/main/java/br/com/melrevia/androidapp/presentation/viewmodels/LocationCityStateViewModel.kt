/*
 * Drives a city search screen by turning results of the location use case into screen states, and
 * sends analytics events for the location step. getCities emits Loading, awaits the use case
 * inside viewModelScope, and then reduceGetCities maps the Result to an empty, list or error
 * state. The error state carries a lambda that repeats the same search with the same arguments, so
 * a reload takes the same path. The analytics methods do not touch the search state and write to
 * two trackers with nearly the same parameters.
 */
package br.com.melrevia.androidapp.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.presentation.screenstate.LocationCityStateScreenState
import br.com.melrevia.androidapp.presentation.utils.ErrorDefaultScreen
import br.com.melrevia.androidapp.presentation.utils.emptyString
import br.com.melrevia.androidapp.ui.BaseViewModel
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.domain.usecase.GetLocationUseCase
import kotlinx.coroutines.launch

class LocationCityStateViewModel(
    private val getLocationUseCase: GetLocationUseCase,
) : BaseViewModel<LocationCityStateScreenState>() {

    fun setInitialState() {
        // apply only makes the scope the receiver and starts no coroutine, so emit runs directly
        // in the caller.
        viewModelScope.apply {
            emit(LocationCityStateScreenState.InitialScreenState)
        }
    }

    fun getCities(search:String, listStateFilter : List<SharedModule.State>) {
        viewModelScope.launch {
            emit(LocationCityStateScreenState.Loading)
            val result = getLocationUseCase.getCities(search)
            // The reload lambda captures search and the filter list, so a retry emits Loading
            // again before repeating the same query.
            reduceGetCities(listStateFilter, result) { getCities(search, listStateFilter) }
        }
    }

    private fun reduceGetCities(
        listStateFilter: List<SharedModule.State>,
        result: Result<List<SharedModule.City>>,
        onClickReload: () -> Unit
    ) {
        when (result.isSuccess) {
            true -> {
                val success = result.getOrNull()
                if (success.isNullOrEmpty()) {
                    // Null and empty results both land here; the flag is true when no state filter
                    // was passed, e.g. an empty filter list gives EmptyListCities(true).
                    emit(LocationCityStateScreenState.EmptyListCities(listStateFilter.isEmpty()))
                } else {
                    emit(LocationCityStateScreenState.SuccessListCities(success))
                }
            }
            else -> {
                // Falls back to a fixed text when the exception is absent or its message is null.
                val error = result.exceptionOrNull()?.message ?: "Unknown error"
                val errorScreen =
                    ErrorDefaultScreen(title = "Error", message = error, status = null, onClick = onClickReload)
                emit(LocationCityStateScreenState.ErrorScreen(errorScreen))
            }
        }
    }

    fun sendScreenNameEvent(bundle: Bundle, context: Context) {
        MelreViaTracker.sendFirebaseEvent(context, "screen_view", bundle)
    }

    fun sendAnalyticsEventLocation(
        activity: Activity,
        action: String = "navigation_click",
        text: String,
        locationSelected: String = emptyString(),
        locationScreen : String = "defina a localiza\u00e7\u00e3o",
    ) {
        // Any action other than alert_message collapses to navigation_click, so passing
        // "click_button" still sends navigation_click.
        val newAction = when(action) {
            "alert_message" -> "alert_message"
            else -> "navigation_click"
        }

        val param = Bundle()
        param.putString("section", "defina a localiza\u00e7\u00e3o")
        param.putString("flow", "bem-vindo ao melrevia")
        param.putString("text", text)
        // The selected-option key is added only when non-empty, so with the default empty value
        // the event has no such parameter.
        if(locationSelected.isNotEmpty()){
            param.putString("opcao_selecionada_1", locationSelected)
        }
        param.putString("location", locationScreen)

        MelreViaTracker.sendFirebaseEvent(activity.applicationContext, newAction, param)

        // The same data goes as a map to the GA tracker under the APP category; its section value
        // differs from the Firebase bundle's.
        val params = HashMap<String, Any>()

        params["section"] = "entrada ao app"
        params["flow"] = "bem-vindo ao melrevia"
        params["text"] = text
        params["location"] = locationScreen

        if(locationSelected.isNotEmpty()){
            params["opcao_selecionada_1"] = locationSelected
        }
        MelreViaTracker.sendGAEvent(activity, MelreViaTracker.Category.APP.name, newAction, params, true)
    }
}
