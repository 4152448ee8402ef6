/*
 * An id, a name and optional initials, read by Gson from the keys nome and sigla and parcelled by
 * hand.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
    val id: Int,
    @SerializedName("nome")
    val name: String,
    @SerializedName("sigla")
    val initials: String?
) : Parcelable {
    /**
     * The write order id, name, initials must match the read order in createFromParcel, or the
     * values get mixed up.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State =
            State(parcel.readInt(), parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
}
