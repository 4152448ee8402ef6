/*
 * Parcelable Gson model for a filter's range: the allowed minimum and maximum as strings, plus
 * optional selected bounds that are null when absent.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterInputNetwork(
    @SerializedName("minValue")
    val minValue: String,
    @SerializedName("maxValue")
    val maxValue: String,
    @SerializedName("minValueSelected")
    val minValueSelected: String?,
    @SerializedName("maxValueSelected")
    val maxValueSelected: String?
) : Parcelable
