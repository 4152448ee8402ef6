/*
 * Search result payload read by Gson: the list of Deal items, a result count, and a summary and
 * options, both sent as strings.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDealsResponse(
    @SerializedName("deals")
    val deals: List<Deal>,
    @SerializedName("numResults")
    val numResults: Int,
    @SerializedName("searchSummary")
    val searchSummary: String,
    @SerializedName("searchOptions")
    val searchOptions: String
): Parcelable
