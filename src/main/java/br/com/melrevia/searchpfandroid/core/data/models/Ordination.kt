/*
 * Sort option with a display label and value, read from JSON by Gson.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Ordination(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("selected")
    var selected: @RawValue MutableState<Boolean>,
): Parcelable
