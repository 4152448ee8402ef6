/*
 * Carries a string and a callback between screens as a Parcelable. The parcel constructor reads
 * fields in the same order writeToParcel writes them, the string first and then the serialized
 * callback. Changing one order without the other breaks restoring.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class NavControllerData(
    val sop: String,
    val event: () -> Unit
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as () -> Unit
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sop)
        parcel.writeSerializable(event as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavControllerData> {
        override fun createFromParcel(parcel: Parcel): NavControllerData {
            return NavControllerData(parcel)
        }

        override fun newArray(size: Int): Array<NavControllerData?> {
            return arrayOfNulls(size)
        }
    }
}
