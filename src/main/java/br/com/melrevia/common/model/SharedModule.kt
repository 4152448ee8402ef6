/*
 * Models for Brazilian location data, read and written through Gson field names and passed around
 * Android as Parcelable, most also as Serializable. A Location holds several optional parts, and
 * its type decides which part is read. LocationLocalSave pairs a Location with a radius and builds
 * a filter string from that same part. Derived fields are constructor defaults, so they are
 * computed only when the caller leaves them out.
 */
package br.com.melrevia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

object SharedModule {

    /**
     * Unless given, description joins name and the uppercased uf: name "Bahia" with uf "ba" gives
     * "Bahia - BA".
     */
    @Parcelize
    data class State(
        @SerializedName("name")
        val name: String,
        @SerializedName("uf")
        val uf: String,
        @SerializedName("description")
        val description: String = "$name - ${uf.uppercase()}"
    ) : Serializable, Parcelable

    @Parcelize
    data class City(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("state")
        val state: String
    ) : Serializable, Parcelable

    @Parcelize
    data class CityNetwork(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    ) : Parcelable

    /**
     * districtInfo stays an empty string unless both city and district are non-null; district
     * "Centro" in city "Recife", state "PE" gives "Centro, Recife - PE".
     */
    @Parcelize
    data class ZipCode(
        @SerializedName("addressName")
        val addressName: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("city")
        val city: City?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("districtInfo")
        val districtInfo: String = if (city != null && district != null) {
            "$district, ${city.name} - ${city.state}"
        } else ""
    ) : Serializable, Parcelable

    @Parcelize
    data class LocationZipCodeNetwork(
        @SerializedName("zipCode")
        val zipCode: String,
        @SerializedName("streetAddress")
        val streetAddress: String?,
        @SerializedName("cityId")
        val cityId: Int,
        @SerializedName("cityDescription")
        val cityDescription: String,
        @SerializedName("uf")
        val uf: String,
        @SerializedName("district")
        val district: String?,
    ) : Parcelable

    @Parcelize
    data class LocationSearchCityNetwork(
        @SerializedName("children")
        val children: List<CityNetwork>?
    ) : Parcelable


    @Parcelize
    data class Gps(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
    ) : Serializable, Parcelable

    /**
     * The type picks which nullable part of Location the labels and filter strings below read.
     */
    enum class LocationType {
        GPS, CITY, STATE, ZIPCODE, COUNTRY
    }

    /**
     * When currentLocation is omitted, the type must match a non-null part: CITY needs city, STATE
     * needs state and ZIPCODE needs zipcode, or the !! throws NullPointerException. GPS and
     * COUNTRY read no part.
     */
    @Parcelize
    data class Location(
        @SerializedName("country")
        val country: String = "Brasil",
        @SerializedName("city")
        val city: City?,
        @SerializedName("gps")
        val gps: Gps?,
        @SerializedName("state")
        val state: State?,
        @SerializedName("zipcode")
        val zipcode: ZipCode?,
        @SerializedName("type")
        val type: LocationType = LocationType.COUNTRY,
        @SerializedName("currentLocation")
        val currentLocation: String = when (type) {
            LocationType.GPS -> "Buscando por GPS"
            LocationType.CITY -> city!!.name
            LocationType.STATE -> "Estado de ${state!!.name}"
            LocationType.ZIPCODE -> "CEP ${zipcode!!.code}"
            else -> "Todo o Brasil"
        }
    ) : Serializable, Parcelable

    /**
     * When sopLocation is omitted, locationLocal must be non-null, along with the part its type
     * selects.
     */
    @Parcelize
    data class LocationLocalSave constructor(
        @SerializedName("radius") val radius: String?,
        @SerializedName("locationLocal") val locationLocal: Location?,
        // Search filter string derived from the location type
        @SerializedName("sopLocation") val sopLocation: String = when (locationLocal!!.type) {
            LocationType.GPS -> {
                with(locationLocal.gps!!) {
                    // Minus becomes "n" and the decimal point "p", so -23.5 turns into "n23p5"; a
                    // null coordinate becomes the text "null".
                    val lat = this.latitude.toString().replace("-", "n").replace(".", "p")
                    val long = this.longitude.toString().replace("-", "n").replace(".", "p")
                    "geo_0p0|$lat|$long.1-esc_2.1-rai_$radius.1_"
                }
            }
            /**
             * radius is inserted through its string form, so a null radius appears as "null".
             */
            LocationType.CITY -> {
                with(locationLocal.city!!) {
                    "est_${this.state}.1-cid_${this.id}.1-esc_2.1-rai_$radius.1_"
                }
            }
            /**
             * The state filter uses only the uf and carries no radius.
             */
            LocationType.STATE -> {
                with(locationLocal.state!!) {
                    "est_${this.uf}.1-esc_3.1_"
                }
            }
            /**
             * The hyphen is stripped from the code, so "12345-678" becomes "12345678".
             */
            LocationType.ZIPCODE -> {
                with(locationLocal.zipcode!!) {
                    "geo_${this.code.replace("-", "")}.1_-esc_2.1-rai_$radius.1_"
                }
            }
            else -> "esc_4.1"
        }
    ) : Serializable, Parcelable

}
