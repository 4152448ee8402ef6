/*
 * Contract for loading favorite deals and adding or removing one favorite by deal id.
 */
package br.com.melrevia.domain.repository

import br.com.melrevia.domain.entity.GetFavoriteDealsResponse

interface HomeRepository {
    suspend fun getFavoriteDeals(): GetFavoriteDealsResponse
    suspend fun favoriteDeal(dealId: Long): Any
    suspend fun removeFavoriteDeal(dealId: Long): Any
}
