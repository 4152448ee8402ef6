/*
 * Contract for a suspending call that returns a refresh token entity.
 */
package br.com.melrevia.domain.repository

import br.com.melrevia.domain.entity.RefreshTokenEntity

interface BaseRepository {
    suspend fun refreshToken(): RefreshTokenEntity
}
