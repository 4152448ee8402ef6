/*
 * A named group of sort options, identified by id, that Gson fills from JSON and Parcelize lets
 * pass between Android components.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdinationList(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("ordination")
    val ordination: List<Ordination>
) : Parcelable
