/*
 * Maps a zip-code lookup result from Gson and moves it through a Parcel. writeToParcel writes the
 * six properties in declaration order, and the Parcel constructor, which CREATOR delegates to,
 * reads them back in that same order. Reordering either side shifts every later value.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
    val district: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(streetAddress)
        parcel.writeInt(cityId)
        parcel.writeString(cityDescription)
        parcel.writeString(uf)
        parcel.writeString(district)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationZipCodeNetwork> {
        override fun createFromParcel(parcel: Parcel): LocationZipCodeNetwork {
            return LocationZipCodeNetwork(parcel)
        }

        override fun newArray(size: Int): Array<LocationZipCodeNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
