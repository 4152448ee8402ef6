/*
 * Describes a filter type from the API and carries it through Parcels. Several JSON keys differ
 * from the property names: "parameters" fills params, "genre" fills gender and "filterType" fills
 * category. Six strings, one int and a boolean stored as an int are written and read in matching
 * order.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterTypeNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("namePlural")
    val namePlural: String,
    @SerializedName("presentationModel")
    val presentationModel: Int,
    @SerializedName("parameters")
    val params: String,
    @SerializedName("genre")
    val gender: Gender,
    @SerializedName("filterType")
    val category: String,
    @SerializedName("currency")
    val currency: Boolean
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterTypeNetwork> {
            // Every string field is non-null, so a null read fails at !!. Gender is rebuilt from
            // its constant name, and Gender.valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel) = FilterTypeNetwork(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                Gender.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<FilterTypeNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(namePlural)
        parcel.writeInt(presentationModel)
        parcel.writeString(params)
        parcel.writeString(gender.name)
        parcel.writeString(category)
        // currency is written as 1 or 0.
        parcel.writeInt(if (currency) 1 else 0)
    }

}
