/*
 * Wraps a single description string, which Gson reads from the JSON key v, and makes it Parcelable
 * for passing between Android components.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionsOpenSearch(
    @SerializedName("v")
    val description: String
) : Parcelable {
    /**
     * readString()!! throws if the parcel holds a null string; writeToParcel writes the non-null
     * description, so a round trip reads it back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionsOpenSearch> {
            override fun createFromParcel(parcel: Parcel): OptionsOpenSearch {
                return OptionsOpenSearch(parcel)
            }

            override fun newArray(size: Int): Array<OptionsOpenSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
