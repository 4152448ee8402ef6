package br.com.melrevia.data.model

import br.com.melrevia.domain.entity.RefreshTokenEntity

fun RefreshTokenResponse.toRefreshTokenEntity(): RefreshTokenEntity {
    // A missing token becomes "" and expiry 0. receivedAt is always 0L here.
    return RefreshTokenEntity(accessToken = accessToken.orEmpty(), expiresIn = expireIn ?: 0, receivedAt = 0L)
}
