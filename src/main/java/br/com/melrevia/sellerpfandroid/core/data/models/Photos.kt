/*
 * Carries a photo's id and position, with the position read from JSON under "ordem", and flattens
 * both into an Android Parcel. Each nullable field travels as a presence int, 0 for null or 1
 * followed by the value.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

//region EditPhotos
data class Photos(
    val id: Int? = null,
    @SerializedName("ordem") val order: Int? = null
): Parcelable{

    /**
     * Reads in the same order as writeToParcel; e.g. id=null, order=3 gives the ints 0, 1, 3, so
     * the first flag yields null and the next pair yields 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (order == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photos> {
        override fun createFromParcel(parcel: Parcel): Photos {
            return Photos(parcel)
        }

        override fun newArray(size: Int): Array<Photos?> {
            return arrayOfNulls(size)
        }
    }
}
//endregion
