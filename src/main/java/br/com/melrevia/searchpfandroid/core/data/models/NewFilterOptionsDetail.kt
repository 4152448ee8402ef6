/*
 * Holds one filter option (label, value, count, optional category, image URL and parent id) whose
 * selection flag is a Compose MutableState, and makes it Parcelable so Android can pass it between
 * components. Gson maps the JSON keys named in the SerializedName annotations. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: label, value,
 * count, category, selected, imageUrl, then the parentId flag and value. CREATOR hands that
 * constructor to the framework.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import com.google.gson.annotations.SerializedName

data class NewFilterOptionsDetail(
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("category")
        val category: String?,
        @SerializedName("selected")
        var selected : MutableState<Boolean>,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("parentId")
        val parentId: Int?,
) : Parcelable {
    /**
     * Reads in writeToParcel's order; for parentId a leading 0 yields null, otherwise the next int
     * is the id, so the ints 1, 42 give 42.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(NewFilterOptionsDetail::class.java.classLoader) as MutableState<Boolean> ,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeString(category)
        parcel.writeValue(selected)
        parcel.writeString(imageUrl)
        // presence flag, followed by the value when present
        if (parentId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewFilterOptionsDetail> {
            override fun createFromParcel(parcel: Parcel): NewFilterOptionsDetail {
                return NewFilterOptionsDetail(parcel)
            }

            override fun newArray(size: Int): Array<NewFilterOptionsDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
