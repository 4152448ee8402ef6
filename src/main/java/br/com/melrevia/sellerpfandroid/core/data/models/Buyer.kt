/*
 * Represents a buyer parsed by Gson from the JSON keys "nome" and "telefone" plus email. It
 * crosses Android components as a Parcelable, written as three strings in a fixed order that
 * CREATOR reads back.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Buyer(
    @SerializedName("nome") val name: String? = null,
    val email: String? = null,
    @SerializedName("telefone") val phone: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buyer> {
        override fun createFromParcel(parcel: Parcel): Buyer {
            return Buyer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Buyer?> {
            return arrayOfNulls(size)
        }
    }
}
