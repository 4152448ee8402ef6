/*
 * A photo with an id, a position and its image as a Base64 string, which Android can parcel. Each
 * nullable int is written as a presence flag followed by its value, and the Parcel constructor
 * reads the fields back in the same id, order, base64 sequence.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhotoDTO(val id: Int? = null,
                    @SerializedName("ordem") val order: Int? = null,
                    @SerializedName("base64") val base64: String? = null ): Parcelable {

    // Nullable ints are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * For id 7 and a null order, the parcel holds 1, 7, 0 and then the string. Reading takes the
     * flag first to decide whether a value follows.
     */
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
        writeString(base64)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoDTO> = object : Parcelable.Creator<PhotoDTO> {
            override fun createFromParcel(source: Parcel): PhotoDTO = PhotoDTO(source)
            override fun newArray(size: Int): Array<PhotoDTO?> = arrayOfNulls(size)
        }
    }
}
