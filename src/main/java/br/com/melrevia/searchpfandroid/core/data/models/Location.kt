/*
 * Holds a search location that can be passed between Android components as a Parcelable and mapped
 * to JSON by its Gson names. The currentLocation label defaults from type, so the nested object
 * that type names must be set.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(

    @SerializedName("country")
    val country: String = "Brasil",

    @SerializedName("city")
    val city: City? = null,

    @SerializedName("gps")
    val gps: Gps? = null,

    @SerializedName("state")
    val state: State? = null,

    @SerializedName("zipcode")
    val zipcode: ZipCode? = null,

    @SerializedName("type")
    val type: LocationType = LocationType.COUNTRY,

    @SerializedName("currentLocation")
    val currentLocation: String = when (type) {
        LocationType.COUNTRY -> "Todo o Brasil"
        /**
         * CITY, STATE and ZIPCODE dereference their nested object with !!, so building that type
         * with a null object throws NullPointerException.
         */
        LocationType.CITY -> city!!.name
        LocationType.STATE -> "Estado de ${state!!.name}"
        LocationType.ZIPCODE -> "CEP ${zipcode!!.code}"
        LocationType.GPS -> "Buscando por GPS"
    }

) : Parcelable
