/*
 * Represents one settings entry with a numeric id and a label, filled by Gson from the id and
 * label keys and made parcelable.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingsResponseNetwork(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String
) : Parcelable {
    /**
     * Reads the id before the label to mirror writeToParcel, since swapping the order would
     * misread the parcel. A null label fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsResponseNetwork> = object :
            Parcelable.Creator<SettingsResponseNetwork> {
            override fun createFromParcel(parcel: Parcel): SettingsResponseNetwork =
                SettingsResponseNetwork(parcel)

            override fun newArray(size: Int): Array<SettingsResponseNetwork?> =
                arrayOfNulls(size)
        }
    }
}
