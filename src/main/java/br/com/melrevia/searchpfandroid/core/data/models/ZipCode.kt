/*
 * ZipCode holds an address name, a code, an optional City and an optional district. Gson parses it
 * from JSON and it is passed around as a Parcelable. districtInfo defaults to a display string
 * built from district and city. It is parcelled as a stored value, not recomputed. The Parcel
 * constructor must read in exactly the order writeToParcel writes.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ZipCode(
    @SerializedName("addressName") val addressName: String,
    @SerializedName("code") val code: String,
    @SerializedName("city") val city: City?,
    @SerializedName("district") val district: String?,
    @SerializedName("districtInfo") val districtInfo: String = if (city != null && district != null) {
        "$district, ${city.name} - ${city.state}"
    } else {
        ""
    }
) : Parcelable {
    // districtInfo is passed in explicitly, so the value stored in the parcel replaces the
    // default.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading int flags whether a city follows
        if (parcel.readInt() == 0) null else parcelableCreator<City>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressName)
        parcel.writeString(code)
        // The 0/1 marker tells the constructor whether City fields follow, since a null city
        // writes nothing else in their place.
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        parcel.writeString(district)
        parcel.writeString(districtInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZipCode> {
        override fun createFromParcel(parcel: Parcel): ZipCode {
            return ZipCode(parcel)
        }

        override fun newArray(size: Int): Array<ZipCode?> {
            return arrayOfNulls(size)
        }
    }
}
