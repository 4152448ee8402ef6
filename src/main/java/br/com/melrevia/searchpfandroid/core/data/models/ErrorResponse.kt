/*
 * Gson target for an error body carrying a message and a code, both kept as strings.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: String
)
