/*
 * Describes one filter as deserialized by Gson, with its options list and input ranges nested, and
 * carries it through a Parcel. writeToParcel and CREATOR.createFromParcel walk the nine fields in
 * the same order. Each nullable nested value gets a leading int flag, and the list also gets a
 * count, so a change to one method must be mirrored in the other.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("parameterName")
    val parameterName: String,
    @SerializedName("parameters")
    val parameters: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("options")
    val options: List<NewFilterOptionsNetwork>?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("inputs")
    val inputs: NewFilterInputsNetwork?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewFilterNetwork> {
        override fun createFromParcel(parcel: Parcel): NewFilterNetwork {
            return NewFilterNetwork(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { count ->
                    List(count) {
                        NewFilterOptionsNetwork.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.takeIf { it.readInt() != 0 }?.let { NewFilterInputsNetwork.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<NewFilterNetwork?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(parameterName)
        parcel.writeString(parameters)
        parcel.writeInt(type)
        if(options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(path)
        parcel.writeString(description)
        if(inputs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inputs.writeToParcel(parcel, flags)
        }
    }
}
