/*
 * Keeps the user's chosen search location as Compose state, lets UI setters replace it with one of
 * five location kinds, and persists the current choice through ConnectionUtilsSearchModule.
 * initLocation must assign the lateinit locationLocal before the setters or saveNewLocation run.
 * The two query methods check isInitialized first and return false or an empty string instead.
 * saveNewLocation picks a writer by the stored type; each writer converts the SharedModule model
 * into the search module's models, filling missing fields with empty strings, zero or 0.0.
 */
package br.com.melrevia.androidapp.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.presentation.utils.defaultLocation
import br.com.melrevia.androidapp.presentation.utils.emptyString
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.Gps
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

import java.util.HashMap

import kotlinx.coroutines.launch

class LocationViewModel: ViewModel() {

    /**
     * Radius sent for zipcode, city, state and GPS saves; the country save sends an empty radius
     * instead.
     */
    private val defaultRadius = "50"

    /**
     * Reading locationLocal before it is assigned throws UninitializedPropertyAccessException, so
     * callers that may run early use this check.
     */
    fun locationLocalIsInitialized() = this::locationLocal.isInitialized

    lateinit var locationLocal: MutableState<SharedModule.LocationLocalSave>

    fun initLocation() {
        // viewModelScope dispatches on Dispatchers.Main.immediate, so a call from the main thread
        // runs this block before initLocation returns.
        viewModelScope.launch {
            // Guard keeps an existing selection when initLocation is called again.
            if (!locationLocalIsInitialized()) {
                val location = defaultLocation()
                locationLocal = mutableStateOf(SharedModule.LocationLocalSave(null, location))
            }
        }
    }

    // Método para verificar o tipo de localização
    fun isTypeLocation(locationType: SharedModule.LocationType): Boolean {
        return if (locationLocalIsInitialized()) {
            // The !! throws if the state holds a save whose inner location is null.
            locationLocal.value.locationLocal!!.type == locationType
        } else {
            false
        }
    }

    fun getSubTitleLocation(): String {
        return if (locationLocalIsInitialized()) {
            // Same !! rule as isTypeLocation; yields the location's currentLocation text.
            locationLocal.value.locationLocal!!.currentLocation
        }else {
            emptyString()
        }
    }

    fun saveNewLocation(context: Context) {
        // Has no initialization guard, so calling this before initLocation throws. A null type and
        // COUNTRY both fall to the else branch.
        when(locationLocal.value.locationLocal?.type) {
            SharedModule.LocationType.GPS -> {
                this.saveNewLocationGPS(context)
            }
            SharedModule.LocationType.CITY -> {
                this.saveNewLocationCity(context)
            }
            SharedModule.LocationType.STATE -> {
                this.saveNewLocationState(context)
            }
            SharedModule.LocationType.ZIPCODE -> {
                this.saveNewLocationZipCode(context)
            }
            else -> {
                this.saveNewLocationBrazil(context)
            }
        }
    }

    private fun saveNewLocationZipCode(context: Context) {
        val addressName = locationLocal.value.locationLocal?.zipcode?.addressName ?: emptyString()
        val zipcode = locationLocal.value.locationLocal?.zipcode?.code ?: emptyString()
        val district = locationLocal.value.locationLocal?.zipcode?.district ?: emptyString()
        // The id goes through toInt() and back to a string, so a missing city is saved with id
        // "0".
        val cityId = locationLocal.value.locationLocal?.zipcode?.city?.id?.toInt() ?: 0
        val city = locationLocal.value.locationLocal?.zipcode?.city?.name ?: emptyString()
        val state = locationLocal.value.locationLocal?.zipcode?.city?.state ?: emptyString()
        // districtInfo is built as "district, city - state", e.g. district Centro, city Recife and
        // state PE give "Centro, Recife - PE".
        ConnectionUtilsSearchModule().updateLocationLocal(
            context = context,
            type = LocationType.ZIPCODE,
            radius = this.defaultRadius,
            gps = null,
            city = null,
            state = null,
            zipCode = ZipCode(
                addressName = addressName,
                code = zipcode,
                city = City(
                    cityId.toString(),
                    city,
                    state,
                ),
                district = district,
                districtInfo = "$district, $city - $state",
            )
        )
    }

    private fun saveNewLocationState(context: Context) {
        // Missing state fields become "", and the description upper-cases the uf, e.g. name Bahia
        // with uf "ba" gives "Bahia - BA".
        val stateUf = locationLocal.value.locationLocal?.state?.uf ?: ""
        val stateName = locationLocal.value.locationLocal?.state?.name ?: ""
        ConnectionUtilsSearchModule().updateLocationLocal(
            context = context,
            type = LocationType.STATE,
            radius = this.defaultRadius,
            gps = null,
            city = null,
            state = State(
                name = stateName,
                uf = stateUf,
                description = "$stateName - ${stateUf.uppercase()}"
            ),
            zipCode = null
        )
    }

    private fun saveNewLocationCity(context: Context) {
        val id = locationLocal.value.locationLocal?.city?.id?.toInt() ?: 0
        val city = locationLocal.value.locationLocal?.city?.name ?: emptyString()
        val state = locationLocal.value.locationLocal?.city?.state ?: emptyString()
        ConnectionUtilsSearchModule().updateLocationLocal(
            context = context,
            type = LocationType.CITY,
            radius = this.defaultRadius,
            gps = null,
            city = City(
                id.toString(),
                city,
                state
            ),
            state = null,
            zipCode = null
        )
    }

    private fun saveNewLocationGPS(context: Context) {
        // Missing coordinates are saved as latitude 0.0 and longitude 0.0 rather than skipped.
        val latitude = locationLocal.value.locationLocal?.gps?.latitude ?: 0.0
        val longitude = locationLocal.value.locationLocal?.gps?.longitude ?: 0.0
        ConnectionUtilsSearchModule().updateLocationLocal(
            context = context,
            type = LocationType.GPS,
            radius = this.defaultRadius,
            gps = Gps(latitude, longitude),
            city = null,
            state = null,
            zipCode = null
        )
    }

    private fun saveNewLocationBrazil(context: Context) {
        // Country-wide save: only the type is set, with an empty radius and every other location
        // field null.
        ConnectionUtilsSearchModule().updateLocationLocal(
            context = context,
            type = LocationType.COUNTRY,
            radius = "",
            gps = null,
            city = null,
            state = null,
            zipCode = null
        )
    }


    /**
     * Assigning .value replaces the whole save and notifies Compose readers; the other kinds are
     * nulled so only the zipcode is set. Throws if initLocation has not assigned locationLocal.
     */
    fun locationZipCode(zipCode: SharedModule.ZipCode) {
        locationLocal.value = SharedModule.LocationLocalSave(
            this.defaultRadius,
            SharedModule.Location(city = null, gps = null, state = null, zipcode = zipCode, type = SharedModule.LocationType.ZIPCODE)
        )
    }

    /**
     * Same replacement as locationZipCode, holding only the city.
     */
    fun locationCity(city: SharedModule.City) {
        locationLocal.value = SharedModule.LocationLocalSave(
            this.defaultRadius,
            SharedModule.Location(city = city, gps = null, state = null, zipcode = null, type = SharedModule.LocationType.CITY)
        )
    }

    /**
     * Same replacement, holding only the state.
     */
    fun locationState(state: SharedModule.State) {
        locationLocal.value = SharedModule.LocationLocalSave(
            this.defaultRadius,
            SharedModule.Location(city = null, gps = null, state = state, zipcode = null, type = SharedModule.LocationType.STATE)
        )
    }

    /**
     * Same replacement, holding only the GPS point.
     */
    fun locationGps(gps: SharedModule.Gps) {
        locationLocal.value = SharedModule.LocationLocalSave(
            this.defaultRadius,
            SharedModule.Location(city = null, gps = gps, state = null, zipcode = null, type = SharedModule.LocationType.GPS)
        )
    }

    fun locationCountryBrazil() {
        // Here the radius is null, unlike the empty-string radius that saveNewLocationBrazil
        // writes for the same kind.
        locationLocal.value = SharedModule.LocationLocalSave(
            null,
            SharedModule.Location(city = null, gps = null, state = null, zipcode = null, type = SharedModule.LocationType.COUNTRY)
        )
    }

    fun sendAnalyticsEventLocation(activity: Activity, action: String = "navigation_click", text: String, locationSelected: String = emptyString(), locationScreen: String = "defina a localização") {
        var mAction = action

        // Any action other than "alert_message" becomes "navigation_click", so only those two
        // values reach the trackers whatever the caller passes.
        if(!action.contentEquals("alert_message")) {
            mAction = "navigation_click"
        }

        val bundle = Bundle()
        bundle.putString("section", "defina a localização")
        bundle.putString("flow", "bem-vindo ao melrevia")
        bundle.putString("text", text)
        // The selected option is sent only when the caller provides a non-empty value.
        if (locationSelected.isNotEmpty()) {
            bundle.putString("opcao_selecionada_1", locationSelected)
        }
        // The Firebase event reports the caller's screen name, while the GA event below always
        // reports "inicio" with a different section.
        bundle.putString("location", locationScreen)
        MelreViaTracker.sendFirebaseEvent(
            activity.applicationContext,
            mAction,
            bundle
        )


        val parametersGA = HashMap<String, Any>()
        parametersGA["section"] = "entrada ao app"
        parametersGA["flow"] = "bem-vindo ao melrevia"
        parametersGA["text"] = text
        parametersGA["location"] = "inicio"

        // The GA event uses the APP category name and the same normalized action as the Firebase
        // event.
        MelreViaTracker.sendGAEvent(activity, MelreViaTracker.Category.APP.name, mAction, parametersGA, true)
    }
}
