/*
 * Describes one filter option read by Gson from short JSON keys (v, d, c, s, n, i), and lets it
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * are hand-written mirror images: two strings, then four ints, in the same order.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterOptionNetwork(
    @SerializedName("v")
    val values: String,
    @SerializedName("d")
    val description: String,
    @SerializedName("c")
    val count: Int,
    @SerializedName("s")
    val selected: Boolean = false,
    @SerializedName("n")
    val level: Int,
    @SerializedName("i")
    val imageVersion: Int
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOptionNetwork> {
            // Reads the fields in exactly the order writeToParcel wrote them, and a null string
            // fails the !! check.
            override fun createFromParcel(parcel: Parcel) = FilterOptionNetwork(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<FilterOptionNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(values)
        parcel.writeString(description)
        parcel.writeInt(count)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(level)
        parcel.writeInt(imageVersion)
    }
}
