/*
 * Parcelable city record that Gson fills from the id, name and state keys. All three are declared
 * non-null strings.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("state")
    val state: String
) : Parcelable
