/*
 * Describes a state by name and code, and is parcelable so it can be passed between Android
 * components.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * If description is omitted, it is built from the other two values: for example, name "Bahia" and
 * uf "ba" give "Bahia - BA".
 */
@Parcelize
@Stable
data class State(
    @SerializedName("name")
    val name: String,
    @SerializedName("uf")
    val uf: String,
    @SerializedName("description")
    val description:String = "$name - ${uf.uppercase()}",
) : Parcelable
