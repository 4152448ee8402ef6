/*
 * Parcelable id and name pair, mapped from the JSON keys id and name by Gson.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String

) : Parcelable
