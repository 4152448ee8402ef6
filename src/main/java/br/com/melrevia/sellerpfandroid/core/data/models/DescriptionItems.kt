/*
 * A description item with an id and a name that Gson reads from the JSON key "nome". The item can
 * be written to a Parcel and rebuilt from it.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DescriptionItems(val id: Int,
                            @SerializedName("nome") val name: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionItems> {
        override fun createFromParcel(parcel: Parcel): DescriptionItems {
            return DescriptionItems(
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DescriptionItems?> {
            return arrayOfNulls(size)
        }
    }
}
