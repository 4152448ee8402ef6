package br.com.melrevia.data.model

import br.com.melrevia.domain.entity.RefreshTokenEntity

fun RefreshTokenResponse.toRefreshTokenEntity(): RefreshTokenEntity {
    // A missing token becomes "" and expiry 0. createdAt is always 0L here.
    return RefreshTokenEntity(token = accessToken.orEmpty(), expireIn = expireIn ?: 0, createdAt = 0L)
}
