/*
 * A set of boolean feature flags for a listing, each read by Gson from its matching JSON key and
 * carried as a Parcelable.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    @SerializedName("feirao")
    val feirao: Boolean,
    @SerializedName("calltracking")
    val calltracking: Boolean,
    @SerializedName("entregaFacil")
    val entregaFacil: Boolean,
    @SerializedName("financing")
    val financing: Boolean,
    @SerializedName("leadQualifer")
    val leadQualifer: Boolean
): Parcelable
