/*
 * A dealer with id, type, name and email, where Gson maps type and name from the JSON keys "tipo"
 * and "nome". The dealer can be passed in a Parcel and is rebuilt by CREATOR.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dealer(
    val id: Int,
    @SerializedName("tipo")
    val type: Int,
    @SerializedName("nome")
    val name: String,
    @SerializedName("email")
    val email: String
) : Parcelable {
    /**
     * Writes id, type, name and email in that order; createFromParcel reads them back in the same
     * order. Reordering only one side would silently swap id and type, since both are ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dealer> {
            override fun createFromParcel(parcel: Parcel): Dealer {
                return Dealer(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Dealer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
