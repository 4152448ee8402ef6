/*
 * Carries the Gson-mapped "children" list of CityNetwork entries through a Parcel: writeToParcel
 * lays down a presence flag, a count and each entry, and createFromParcel reads that sequence back
 * in the same order.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationSearchCityNetwork(
    @SerializedName("children")
    val children: List<CityNetwork>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LocationSearchCityNetwork> {
        override fun createFromParcel(parcel: Parcel): LocationSearchCityNetwork {
            return LocationSearchCityNetwork(
                parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { count ->
                    List(count) {
                        parcelableCreator<CityNetwork>().createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LocationSearchCityNetwork?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
