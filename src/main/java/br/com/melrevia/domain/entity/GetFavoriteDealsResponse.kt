/*
 * Pairs a numResults count with a list of FavoriteDeal values in separate fields.
 */
package br.com.melrevia.domain.entity

data class GetFavoriteDealsResponse (
    val numResults: Int,
    val deals: List<FavoriteDeal>
)
