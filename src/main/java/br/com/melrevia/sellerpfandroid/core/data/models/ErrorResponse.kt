package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson target for an error body, with a message and a code, both strings.
 */
data class ErrorResponse(@SerializedName("message") val message: String,
                         @SerializedName("code") val code: String)
