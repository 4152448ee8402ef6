/*
 * Records, for one deal id, whether an item of a given type was viewed and answered, mapped from
 * Portuguese JSON keys, and carries it across an Android Parcel. Only the optional id gets a
 * presence flag; every other field is written unconditionally.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopUpControl(

    val id: Int? = null,
    @SerializedName("anuncioId") val dealId: Long,
    @SerializedName("visualizado") val viewed: Boolean,
    @SerializedName("respondido") val answered: Boolean,
    @SerializedName("tipo") val type: String,

    ): Parcelable {
    /**
     * Any nonzero int reads back as true for viewed and answered, and a null type string makes the
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        )

    /**
     * Order must match the constructor: flag and id, dealId, viewed, answered, type; e.g. id=null,
     * viewed=true, answered=false writes 0, dealId, 1, 0, type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id ==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeLong(dealId)
        parcel.writeInt(if (viewed) 1 else 0)
        parcel.writeInt(if (answered) 1 else 0)
        parcel.writeString(type)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopUpControl> {
        override fun createFromParcel(parcel: Parcel): PopUpControl {
            return PopUpControl(parcel)
        }

        override fun newArray(size: Int): Array<PopUpControl?> {
            return arrayOfNulls(size)
        }
    }
}
