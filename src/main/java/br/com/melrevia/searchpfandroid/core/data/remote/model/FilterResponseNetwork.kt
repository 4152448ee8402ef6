/*
 * Models a filter definition from the remote API, with its type, an optional input and its list of
 * options, and flattens it into a Parcel. writeToParcel writes id, label, the type name, a
 * presence flag with the input, the option count with each option, and then path. createFromParcel
 * reads in the same order, so a change to one side must be made to the other.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import br.com.melrevia.searchpfandroid.core.data.models.FilterType

import com.google.gson.annotations.SerializedName

data class FilterResponseNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: FilterType,
    @SerializedName("input")
    val input: FilterInputNetwork?,
    @SerializedName("options")
    val options: List<FilterOptionsNetwork>,
    @SerializedName("path")
    val path: String?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterResponseNetwork> {
            // The type is rebuilt with FilterType.valueOf, which throws if the stored name is not
            // a constant of that enum.
            override fun createFromParcel(parcel: Parcel) = FilterResponseNetwork(
                parcel.readString()!!,
                parcel.readString()!!,
                FilterType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    // A 0 flag means writeToParcel found no input.
                    null
                } else {
                    // parcelableCreator looks up the CREATOR of FilterInputNetwork.
                    parcelableCreator<FilterInputNetwork>().createFromParcel(parcel)
                },
                mutableListOf<FilterOptionsNetwork>().apply {
                    // Reads the count that was written first, so a count of 3 leads to three
                    // option reads and 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(FilterOptionsNetwork.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )

            override fun newArray(size: Int): Array<FilterResponseNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(type.name)
        input?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(path)
    }

}
