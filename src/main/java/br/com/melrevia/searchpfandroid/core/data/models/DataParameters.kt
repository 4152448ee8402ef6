/*
 * Parcelable wrapper that Gson fills from a JSON object whose data array holds ParametersString
 * items.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataParameters(
    @SerializedName("data")
    val data: List<ParametersString>
) : Parcelable
