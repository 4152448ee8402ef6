/*
 * Describes a plan with an id, a name and a price mapped from the JSON keys "nome" and "preco",
 * and copies those three values through an Android Parcel in a fixed order.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Plan(
        val id: Int,
        @SerializedName("nome") val name: String,
        @SerializedName("preco") val price: Float) : Parcelable {
    /**
     * Reads id, name and price exactly as writeToParcel writes them; a null name read back fails
     * the !! assertion with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeFloat(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
