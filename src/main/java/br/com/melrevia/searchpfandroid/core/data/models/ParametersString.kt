/*
 * Wraps a single parameters string, read from the JSON key of the same name, as a Parcelable.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParametersString (
    @SerializedName("parameters")
    val parameters: String
) : Parcelable
