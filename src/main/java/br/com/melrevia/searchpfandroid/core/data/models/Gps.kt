/*
 * Parcelable coordinate pair that Gson reads from the latitude and longitude keys, both held as
 * Double.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gps(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Parcelable
