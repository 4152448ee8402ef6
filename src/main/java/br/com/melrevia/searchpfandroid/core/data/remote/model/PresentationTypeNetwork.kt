/*
 * Maps one presentation group from the network: a numeric id and the filter ids listed under it,
 * which getFilterType matches case-insensitively. It is a Parcelable, and the id is read before
 * the list, in the order it is written.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PresentationTypeNetwork(
    @SerializedName("id")
    val id: Int,
    @SerializedName("filters")
    val filters: List<String>
) : Parcelable {
    /**
     * createStringArrayList returns null when a null list was written, and the !! then throws.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeStringList(filters)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresentationTypeNetwork> {
            override fun createFromParcel(parcel: Parcel) = PresentationTypeNetwork(parcel)
            override fun newArray(size: Int): Array<PresentationTypeNetwork?> = arrayOfNulls(size)
        }
    }
}
