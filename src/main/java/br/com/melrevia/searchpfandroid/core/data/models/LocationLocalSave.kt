/*
 * Pairs a saved filter with an optional radius filter and derives a location code string from the
 * filter's location type. Being both Serializable and Parcelable, it can be stored or passed
 * between components.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * sopLocation defaults to the search location code built from the location type and radius.
 */
@Parcelize
data class LocationLocalSave(

    @SerializedName("radius")
    val radius: NewFilterNetwork?,

    @SerializedName("locationLocal")
    val locationLocal: NewFilter,

    @SerializedName("sopLocation")
    val sopLocation: String = when (locationLocal.location!!.type) {
        /**
         * locationLocal.location must be non-null. COUNTRY and STATE ignore radius, while CITY,
         * ZIPCODE and GPS read only the first radius option and throw on a null radius or empty
         * options.
         */
        LocationType.COUNTRY -> "esc_4.1"
        /**
         * With state 35, city id 10 and first radius value 50, the result is
         * est_35.1-cid_10.1-esc_2.1-rai_50.1_.
         */
        LocationType.CITY -> "est_${locationLocal.location!!.city!!.state}.1-cid_${locationLocal.location!!.city!!.id}.1-esc_2.1-rai_${radius!!.options!![0].value}.1_"
        LocationType.STATE -> "est_${locationLocal.location!!.state!!.uf}.1-esc_3.1_"
        LocationType.ZIPCODE -> {
            "geo_${locationLocal.location!!.zipcode!!.code.replace("-", "")}.1_-esc_2.1-rai_${
                radius!!.options!![0].value
            }.1_"
        }
        LocationType.GPS -> {
            // Minus signs become n and dots become p, so latitude -23.5 gives n23p5.
            var dwLat: String =
                locationLocal.location!!.gps!!.latitude.toString().replace("-", "n").replace(".", "p")
            var dwLong: String =
                locationLocal.location!!.gps!!.longitude.toString().replace("-", "n").replace(".", "p")
            "geo_0p0|${dwLat}|${dwLong}.1-esc_2.1-rai_${radius!!.options!![0].value}.1_"
        }
    }

) : Serializable, Parcelable
