/*
 * Gson model of a token refresh reply, with a nullable access token and a nullable expiry.
 */
package br.com.melrevia.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in")
    val expireIn: Long? = null
)
