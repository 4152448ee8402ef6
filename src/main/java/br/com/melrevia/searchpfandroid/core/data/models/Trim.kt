/*
 * Pairs a numeric trim id with its display name, parcelable and marked stable for Compose.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a data class, its equality and hash code use both id and name.
 */
@Parcelize
@Stable
data class Trim(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
) : Parcelable
