/*
 * Holds an id and a name, with the name taken from the Gson key nome, and parcels them as an int
 * followed by a string.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Make(
    val id: Int,
    @SerializedName("nome")
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Make> = object : Parcelable.Creator<Make> {
            override fun createFromParcel(parcel: Parcel): Make {
                // Reads in write order. The !! would throw on a null string, which a non-null name
                // never writes.
                return Make(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Make?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }
}
