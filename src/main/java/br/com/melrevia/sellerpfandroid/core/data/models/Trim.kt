/*
 * Parcelable trim reference holding a required id and an optional name read from the JSON key
 * "nome".
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trim(
        val id: Int,
        @SerializedName("nome") val name: String? = null
) : Parcelable
