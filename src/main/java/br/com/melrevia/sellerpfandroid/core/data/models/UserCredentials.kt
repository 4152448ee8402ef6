/*
 * Pairs an optional email and password with mutable access and refresh tokens, their expiry values
 * and the time they were received.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

data class UserCredentials(
        val email: String?,
        val password: String?,
        var accessToken: String,
        var expiresIn: Long,
        var refreshToken: String,
        var refreshExpiresIn: Long,
        var receivedAt: Long
)
