/*
 * Wraps one SettingsFiltersNetwork, read from the JSON key "filters", and makes it Parcelable by
 * handing both directions to that object. The parcel therefore holds only the nested filters'
 * data, with no extra header.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SettingsShortcutFiltersNetwork(
    @SerializedName("filters")
    val filters: SettingsFiltersNetwork,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsShortcutFiltersNetwork> =
            object : Parcelable.Creator<SettingsShortcutFiltersNetwork> {
                // Reads the filters straight from the parcel. This works only because
                // writeToParcel writes nothing before or after them, so the two must stay in step.
                override fun createFromParcel(parcel: Parcel) = SettingsShortcutFiltersNetwork(
                    filters = SettingsFiltersNetwork.CREATOR.createFromParcel(
                        parcel
                    ),
                )

                override fun newArray(size: Int): Array<SettingsShortcutFiltersNetwork?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filters.writeToParcel(parcel, flags)
    }
}
