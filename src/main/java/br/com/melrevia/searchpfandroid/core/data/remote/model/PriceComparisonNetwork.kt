/*
 * Holds one price comparison entry that Gson fills from the JSON keys named in SerializedName, and
 * lets it be passed between Android components as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: type, title, price, icon and message.
 * CREATOR hands each parcel to that constructor.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceComparisonNetwork(
    @SerializedName("type") val type : String,
    @SerializedName("title") val title : String,
    @SerializedName("price") val price : Float,
    @SerializedName("icon") val icon : String,
    @SerializedName("recommendationMessage") val recommendationMessage : String
) : Parcelable {
    /**
     * Each string read is asserted non-null, so a null string in the parcel throws here instead of
     * building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeFloat(price)
        dest.writeString(icon)
        dest.writeString(recommendationMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceComparisonNetwork> =
            object : Parcelable.Creator<PriceComparisonNetwork> {
                override fun createFromParcel(parcel: Parcel): PriceComparisonNetwork =
                    PriceComparisonNetwork(parcel)
                override fun newArray(size: Int): Array<PriceComparisonNetwork?> = arrayOfNulls(size)
            }
    }
}
