/*
 * Parcelable carousel entry mapped by Gson. Its selected flag is Compose MutableState, so Compose
 * readers of it update on change. @RawValue lets parcelize write that field without type checking.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CarouselData(
    @SerializedName("label")
    val label: String,

    @SerializedName("count")
    var count: Int,

    @SerializedName("value")
    val value: String,

    @SerializedName("selected")
    var selected: @RawValue MutableState<Boolean> = mutableStateOf(false)
) : Parcelable
