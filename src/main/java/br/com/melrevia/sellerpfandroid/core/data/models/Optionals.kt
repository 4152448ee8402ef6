/*
 * An optional item with a Gson-mapped name and category that Android can pass through a Parcel,
 * written as id, name, category in that order.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Optionals(val id: Int,
                     @SerializedName("nome") val name: String,
                     @SerializedName("categoria") val category: String): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, and a null string here throws from
     * the !! operator.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Optionals> = object : Parcelable.Creator<Optionals> {
            override fun createFromParcel(source: Parcel): Optionals = Optionals(source)
            override fun newArray(size: Int): Array<Optionals?> = arrayOfNulls(size)
        }
    }
}
