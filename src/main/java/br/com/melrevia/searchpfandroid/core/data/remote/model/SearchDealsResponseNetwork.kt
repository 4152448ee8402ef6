/*
 * Carries a deals search result decoded by Gson and makes it parcelable. Each list is flattened as
 * its size followed by every element, written by the element's own writeToParcel. The parcel
 * constructor reads a count and then calls the matching creator that many times. Reads must
 * therefore follow the same order as the writes: deals, filters, result count, summary, then
 * options.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchDealsResponseNetwork(
    @SerializedName("deals") val deals: List<DealNetwork>,
    @SerializedName("filters") val filterNetworks: List<FilterNetwork>,
    @SerializedName("numResults") val numResults: Int,
    @SerializedName("searchSummary") val searchSummary: String,
    @SerializedName("searchOptions") val searchOptions: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<DealNetwork>().apply {
            // The count written first tells repeat how many deals to read, so a size of 0 gives an
            // empty list.
            repeat(parcel.readInt()) {
                add(DealNetwork.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<FilterNetwork>().apply {
            repeat(parcel.readInt()) {
                // Filters are rebuilt through the creator that parcelableCreator looks up for
                // FilterNetwork, not through a CREATOR field named directly.
                add(parcelableCreator<FilterNetwork>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deals.size)
        deals.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(filterNetworks.size)
        filterNetworks.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(numResults)
        dest.writeString(searchSummary)
        dest.writeString(searchOptions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDealsResponseNetwork> =
            object : Parcelable.Creator<SearchDealsResponseNetwork> {
                override fun createFromParcel(parcel: Parcel): SearchDealsResponseNetwork = SearchDealsResponseNetwork(parcel)
                override fun newArray(size: Int): Array<SearchDealsResponseNetwork?> = arrayOfNulls(size)
            }
    }
}
