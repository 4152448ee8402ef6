/*
 * Carries an access and refresh token pair parsed by Gson. Each SerializedName maps a camelCase
 * property to its snake_case or hyphenated JSON key, and the expiry and policy values are read as
 * longs.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("refresh_token_expires_in")
    val refreshExpiresIn: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("not-before-policy")
    val notBeforePolicy: Long,
    @SerializedName("session_state")
    val sessionState: String,
    @SerializedName("scope")
    val scope: String
)
