/*
 * Parcelable status model: Gson reads name from the JSON key "nome", and label is optional.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Status(
        val id: Int,
        @SerializedName("nome") val name: String,
        val label: String? = null
) : Parcelable
