/*
 * A parcelable id and name pair; Gson reads name from the JSON key nome.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(
    val id: Int,
    @SerializedName("nome")
    val name: String
) : Parcelable
