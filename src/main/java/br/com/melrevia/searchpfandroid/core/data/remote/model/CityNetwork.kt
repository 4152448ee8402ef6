/*
 * Parcelable city record that Gson fills from the JSON keys id and name, both declared as non-null
 * strings.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) : Parcelable
