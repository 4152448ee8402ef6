/*
 * Groups filter shortcut lists and presentation types from a settings response and makes them
 * parcelable. Every list is written as a count followed by its elements, using each element's
 * writeToParcel, and read back by calling the element's CREATOR that many times. Only specials may
 * be null, so it gets an extra presence flag ahead of its count. The constructor must read the
 * four sections in the order writeToParcel emits them: specials, basics, advanced, then
 * presentation types.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingsFiltersNetwork(
    @SerializedName("specials") val specials: List<NewFilterShortcutNetwork>?,
    @SerializedName("basics") val basics: List<NewFilterShortcutNetwork>,
    @SerializedName("advanced") val advanced: List<NewFilterShortcutNetwork>,
    @SerializedName("presentationType") val presentationType: List<PresentationTypeNetwork>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<NewFilterShortcutNetwork>().apply {
            repeat(parcel.readInt()) {
                add(NewFilterShortcutNetwork.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<NewFilterShortcutNetwork>().apply {
            repeat(parcel.readInt()) {
                add(NewFilterShortcutNetwork.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<NewFilterShortcutNetwork>().apply {
            repeat(parcel.readInt()) {
                add(NewFilterShortcutNetwork.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<PresentationTypeNetwork>().apply {
            repeat(parcel.readInt()) {
                add(PresentationTypeNetwork.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, null writes only 0, while an empty list writes 1 then 0 and is read back as
        // an empty list rather than null.
        if (specials == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specials.size)
            specials.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(basics.size)
        basics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(advanced.size)
        advanced.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(presentationType.size)
        presentationType.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsFiltersNetwork> =
            object : Parcelable.Creator<SettingsFiltersNetwork> {
                override fun createFromParcel(parcel: Parcel): SettingsFiltersNetwork {
                    return SettingsFiltersNetwork(parcel)
                }

                override fun newArray(size: Int): Array<SettingsFiltersNetwork?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
