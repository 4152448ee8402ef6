/*
 * Models one filter option from the network, read by Gson through the serialized names and passed
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterOptionsNetwork(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("parentId")
    val parentId: Int? = null
) : Parcelable {
    /**
     * label and value are non-null in Kotlin, so a parcel holding null for either throws here.
     * selected is carried as an int, and any non-zero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeString(category)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(imageUrl)
        // writeValue keeps null distinct from a number, which writeInt could not do, so a missing
        // parentId comes back as null.
        parcel.writeValue(parentId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewFilterOptionsNetwork> {
            override fun createFromParcel(parcel: Parcel) = NewFilterOptionsNetwork(parcel)
            override fun newArray(size: Int): Array<NewFilterOptionsNetwork?> = arrayOfNulls(size)
        }
    }
}
