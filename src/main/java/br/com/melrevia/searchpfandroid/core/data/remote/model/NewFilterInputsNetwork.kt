/*
 * Holds a filter input's Gson-mapped bounds, selected values and type, all as nullable strings,
 * and passes them through a Parcel. writeToParcel and the Parcel constructor handle the five
 * strings in the same fixed order, and CREATOR only calls that constructor.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterInputsNetwork(
    @SerializedName("minValue")
    val minValue: String?,
    @SerializedName("maxValue")
    val maxValue: String?,
    @SerializedName("minValueSelected")
    val minValueSelected: String?,
    @SerializedName("maxValueSelected")
    val maxValueSelected: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minValue)
        parcel.writeString(maxValue)
        parcel.writeString(minValueSelected)
        parcel.writeString(maxValueSelected)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewFilterInputsNetwork> {
        override fun createFromParcel(parcel: Parcel): NewFilterInputsNetwork {
            return NewFilterInputsNetwork(parcel)
        }

        override fun newArray(size: Int): Array<NewFilterInputsNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
