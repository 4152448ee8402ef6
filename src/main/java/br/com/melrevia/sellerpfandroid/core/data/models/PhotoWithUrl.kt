/*
 * A photo referenced by URL, with an optional id and position, that Gson fills from JSON and
 * Android can parcel. Fields are written as id, order, url, and each nullable int is written as a
 * 0 or 1 flag, with the value only when the flag is 1.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhotoWithUrl(val id: Int? = null,
                         @SerializedName("ordem") val order: Int? = null,
                         val url: String? = null): Parcelable {

    // Nullable ints are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoWithUrl> = object : Parcelable.Creator<PhotoWithUrl> {
            override fun createFromParcel(source: Parcel): PhotoWithUrl = PhotoWithUrl(source)
            override fun newArray(size: Int): Array<PhotoWithUrl?> = arrayOfNulls(size)
        }
    }
}
