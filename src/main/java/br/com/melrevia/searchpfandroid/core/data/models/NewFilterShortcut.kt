/*
 * Describes a filter shortcut (id, label, path and NewFilterType) and lets Android parcel it. The
 * type is written as its enum name and restored with the enum's generated valueOf(String), so the
 * stored name must match a NewFilterType constant exactly or reading throws
 * IllegalArgumentException.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterShortcut(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("type")
    val type: NewFilterType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        NewFilterType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(path)
        // Stores the constant's name rather than its numeric value, so changing the numbers leaves
        // parcelled data readable; renaming a constant does not.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField val CREATOR = object: Parcelable.Creator<NewFilterShortcut>{
            override fun createFromParcel(parcel: Parcel): NewFilterShortcut {
                return NewFilterShortcut(parcel)
            }

            override fun newArray(size: Int): Array<NewFilterShortcut?> {
                return arrayOfNulls(size)
            }
        }
    }
}
