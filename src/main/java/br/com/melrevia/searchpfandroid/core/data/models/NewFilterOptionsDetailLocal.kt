/*
 * Holds the same filter option with selected as a plain nullable Boolean rather than Compose
 * state. Both nullable values, selected and parentId, are written as a presence int followed by
 * the value only when present, and the Parcel constructor must read them back in the same order
 * writeToParcel uses.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterOptionsDetailLocal(
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("category")
        val category: String?,
        @SerializedName("selected")
        var selected : Boolean?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("parentId")
        val parentId: Int?,
) : Parcelable {
    /**
     * selected is decoded from up to two ints: a leading 0 gives null, otherwise the second int
     * maps 0 to false and any other value to true, so 1, 0 reads as false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeString(category)
        // Writes a presence flag, then 1 for true or 0 for false; null writes only the single 0.
        if (selected == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (selected!!) 1 else 0)
        }
        parcel.writeString(imageUrl)
        // A null parentId writes just 0, otherwise 1 and then the id, matching the last read in
        // the Parcel constructor.
        if (parentId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(parentId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewFilterOptionsDetailLocal> {
            override fun createFromParcel(parcel: Parcel): NewFilterOptionsDetailLocal {
                return NewFilterOptionsDetailLocal(parcel)
            }

            override fun newArray(size: Int): Array<NewFilterOptionsDetailLocal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
