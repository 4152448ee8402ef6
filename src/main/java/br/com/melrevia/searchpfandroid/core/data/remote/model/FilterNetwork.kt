/*
 * Parcelable Gson model for one search filter: a selected flag, its FilterTypeNetwork, its option
 * list read from the filterOptions key, and float bounds for both the allowed and the selected
 * range.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterNetwork(
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("filterType")
    val filterType: FilterTypeNetwork,
    @SerializedName("filterOptions")
    val filterOptionNetworks: List<FilterOptionNetwork>,
    @SerializedName("minValue")
    val minValue: Float,
    @SerializedName("maxValue")
    val maxValue: Float,
    @SerializedName("minValueSelected")
    val minValueSelected: Float,
    @SerializedName("maxValueSelected")
    val maxValueSelected: Float,
) : Parcelable
