/*
 * Pairs a state and a city from Gson's estado and cidade keys, and parcels them by letting each
 * write its own fields in turn.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Locate(
    @SerializedName("estado")
    val state : State,
    @SerializedName("cidade")
    val city : City
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        state.writeToParcel(parcel, flags)
        city.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Locate> {
        override fun createFromParcel(parcel: Parcel): Locate {
            // State is rebuilt by its own creator, but City is built here from an int and then a
            // string, so this must match what City writes.
            return Locate(
                State.CREATOR.createFromParcel(parcel),
                City(parcel.readInt(), parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Locate?> {
            return arrayOfNulls(size)
        }
    }

}
