/*
 * Stores the user's location and sort list as Gson JSON in the private "default"
 * SharedPreferences, and reads them back with defaults. Saving a location also rewrites the stored
 * sort list, so that an option with value "19" ("mais próximos") sits last only while the location
 * type is ZIPCODE or GPS. getOrdination reads both entries to choose its default. Writes use
 * apply(), and exceptions in the write methods are caught and dropped.
 */
package br.com.melrevia.searchpfandroid.core.utils

import android.content.Context
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.Gps
import br.com.melrevia.searchpfandroid.core.data.models.LocationLocalSave
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationListNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationNetwork
import com.google.gson.Gson

/**
 * Gerencia as preferencias do app e as informacoes utilizadas nos requests.
 *
 */
class ConnectionUtilsSearchModule {
    /**
     * Writes the location first, then adjusts the sort list to its type and calls
     * updateLocationLegacy; if either later step fails, the location stays written.
     */
    fun updateLocationLocal(context: Context, locationLocal: LocationLocalSave) {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        val gson = Gson()
        try {
            sharedPreferences.edit().putString(
                Constants.KEY_LOCATION_LOCAL,
                gson.toJson(locationLocal)
            ).apply()
            updateOrdination(context, locationLocal)
            updateLocationLegacy(context)
        } catch (e: Exception) {
            // Reading e.message has no effect, so callers get no sign that the write failed.
            e.message
        }
    }

    /**
     * createLocationLegacy builds the location from the type and the nullable gps, zipCode, city
     * and state; when it returns null, nothing is written and the sort list is left as is.
     */
    fun updateLocationLocal(
        context: Context,
        type: LocationType,
        radius: String,
        gps: Gps?,
        zipCode: ZipCode?,
        city: City?,
        state: State?
    ) {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        val gson = Gson()
        try {
            val legacy = createLocationLegacy(type, gps, zipCode, city, state)
            legacy?.let {
                val radiusLegacy = createRadiusLegacy(type, radius)
                val location = LocationLocalSave(
                    radiusLegacy, it
                )

                sharedPreferences.edit()
                    .putString(Constants.KEY_LOCATION_LOCAL, gson.toJson(location)).apply()
                updateOrdination(
                    context, location
                )
            }

        } catch (e: Exception) {
            e.message
        }
    }

    //caso a loc for cep ou gps coloca ordenacao por proximidade do lado da oredenacao
    private fun updateOrdination(context: Context, locationLocal: LocationLocalSave) {
        // The calls below pass an OrdinationListNetwork, so they resolve to the public overload
        // that stores the list.
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        val ordinationListGson = sharedPreferences.getString(
            Constants.KEY_ORDER_LOCAL, ""
        )
        val gson = Gson()

        // With no stored sort list nothing changes, so the "19" entry is added only once some list
        // has been saved.
        if (!ordinationListGson.isNullOrEmpty()) {
            val ordination =
                gson.fromJson(
                    ordinationListGson, OrdinationListNetwork::class.java
                )

            // The location must not be null, or !! throws a NullPointerException; the try blocks
            // in both updateLocationLocal overloads catch it.
            val location = (locationLocal.locationLocal.location!!)
            when (location.type) {
                LocationType.ZIPCODE, LocationType.GPS -> {
                    // The proximity option is recognized only in last place, and last() throws on
                    // an empty list. E.g. stored values [1, 5] with a GPS location become [1, 5,
                    // 19], the new entry unselected.
                    val isOrganicOrd = ordination.ordination.last().value == "19"
                    if (!isOrganicOrd) {
                        val list = mutableListOf<OrdinationNetwork>()
                        list.addAll(ordination.ordination)
                        list.add(
                            OrdinationNetwork(
                                "mais próximos", "19", false
                            )
                        )
                        val orderndationList = OrdinationListNetwork(
                            ordination.id, ordination.label, list
                        )
                        updateOrdination(context, orderndationList)
                    }
                }

                else -> {
                    val isOrganicOrd = ordination.ordination.last().value == "19"
                    if (isOrganicOrd) {
                        // If proximity is selected, the whole list is replaced by
                        // defaultOrdination(isLocation = false); otherwise only the last entry is
                        // dropped, so [1, 5, 19] becomes [1, 5].
                        val organicSelected = ordination.ordination.last().selected
                        if (organicSelected) {
                            updateOrdination(
                                context, defaultOrdination(isLocation = false)
                            )
                        } else {
                            val list = mutableListOf<OrdinationNetwork>()
                            list.addAll(ordination.ordination)
                            list.removeLast()
                            val orderndationList = OrdinationListNetwork(
                                ordination.id, ordination.label, list
                            )
                            updateOrdination(context, orderndationList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Falls back to defaultLocation() through getLocationLocal when nothing is stored.
     */
    fun getSopLocationLocal(context: Context): String {
        return getLocationLocal(context).sopLocation
    }

    fun saveSopArgument(context: Context, sop: String) {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        try {
            sharedPreferences.edit().putString(Constants.KEY_SOP_ARGUMENT, sop).apply()
        } catch (e: Exception) {
            e.message
        }
    }

    /* ****** localizacao ******* */
    fun getLocationLocal(context: Context): LocationLocalSave {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        val locationLocalGson = sharedPreferences.getString(
            Constants.KEY_LOCATION_LOCAL, ""
        )
        val gson = Gson()

        // A missing or empty entry yields LocationLocalSave(null, defaultLocation()); otherwise
        // Gson rebuilds the stored JSON.
        return if (locationLocalGson.isNullOrEmpty()) {
            LocationLocalSave(null, defaultLocation())
        } else {
            gson.fromJson(locationLocalGson, LocationLocalSave::class.java)
        }
    }

    /* ****** ordenacao ******* */
    fun getOrdination(context: Context): OrdinationListNetwork {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )

        val ordinationLocalGson = sharedPreferences.getString(
            Constants.KEY_ORDER_LOCAL, ""

        )
        val ordinationLocationLocal = sharedPreferences.getString(
            Constants.KEY_LOCATION_LOCAL, ""
        )

        val gson = Gson()
        // The default list includes proximity only when the stored location has type ZIPCODE or
        // GPS; no stored location counts as false.
        val locationLocalOrd = if (!ordinationLocationLocal.isNullOrEmpty()) {
            val location = gson.fromJson(
                ordinationLocationLocal, LocationLocalSave::class.java
            )
            when ((location.locationLocal.location!!).type) {
                LocationType.ZIPCODE, LocationType.GPS -> true
                else -> false
            }
        } else {
            false
        }
        var ordination = defaultOrdination(isLocation = locationLocalOrd)

        if (!ordinationLocalGson.isNullOrEmpty()) {
            val ordinationNetwork = gson.fromJson(
                ordinationLocalGson, OrdinationListNetwork::class.java
            )
            // A stored list with any option of value "13" is ignored. E.g. stored [1, 13] yields
            // the default, while [1, 19] is returned as stored.
            val has13Value = ordinationNetwork.ordination.any {
                it.value == "13"
            }

            if (has13Value.not()) {
                ordination = ordinationNetwork
            }
        }

        return ordination
    }

    /**
     * Overwrites the stored sort list with the given one.
     */
    fun updateOrdination(context: Context, ordinationListNetwork: OrdinationListNetwork) {
        val sharedPreferences = context.getSharedPreferences(
            "default", Context.MODE_PRIVATE
        )
        val gson = Gson()
        try {
            sharedPreferences.edit()
                .putString(Constants.KEY_ORDER_LOCAL, gson.toJson(ordinationListNetwork))
                .apply()
        } catch (e: Exception) {
            e.message
        }
    }
}
