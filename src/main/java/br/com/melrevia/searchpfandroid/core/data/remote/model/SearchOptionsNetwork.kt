/*
 * Wraps a single search option string from JSON and makes it parcelable, writing and reading that
 * one string in the same position.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchOptionsNetwork(
    @SerializedName("searchOption") val searchOption: String,
) : Parcelable {
    /**
     * A null string in the parcel makes the non-null assertion throw instead of creating an
     * instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchOption)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchOptionsNetwork> =
            object : Parcelable.Creator<SearchOptionsNetwork> {
                override fun createFromParcel(parcel: Parcel): SearchOptionsNetwork = SearchOptionsNetwork(parcel)
                override fun newArray(size: Int): Array<SearchOptionsNetwork?> = arrayOfNulls(size)
            }
    }
}
