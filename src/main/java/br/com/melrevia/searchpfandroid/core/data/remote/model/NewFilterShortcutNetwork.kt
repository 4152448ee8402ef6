/*
 * Models one filter shortcut from the network with its id, label and path, mapped by Gson and
 * passed as a Parcelable. The parcel constructor reads the three strings in the order
 * writeToParcel writes them.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterShortcutNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("path")
    val path: String
) : Parcelable {
    /**
     * All three fields are non-null, so a null string in the parcel throws on read.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewFilterShortcutNetwork> {
            override fun createFromParcel(parcel: Parcel) = NewFilterShortcutNetwork(parcel)
            override fun newArray(size: Int): Array<NewFilterShortcutNetwork?> = arrayOfNulls(size)
        }
    }
}
