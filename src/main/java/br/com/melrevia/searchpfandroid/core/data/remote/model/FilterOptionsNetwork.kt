/*
 * Holds a labelled filter option that Gson maps from plain JSON keys, and copies it through
 * Parcels by hand. writeToParcel writes label, value, count, category and selected in that order,
 * and CREATOR reads them back in the same sequence.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterOptionsNetwork(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("category")
    val category: String?,
    @SerializedName("selected")
    val selected: Boolean
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOptionsNetwork> {
            // Unlike label and value, category is read without !! because it may be null, and
            // selected comes back true for any nonzero int.
            override fun createFromParcel(parcel: Parcel) = FilterOptionsNetwork(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<FilterOptionsNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeString(category)
        parcel.writeInt(if (selected) 1 else 0)
    }
}
