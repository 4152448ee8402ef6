/*
 * Wraps a single boolean favorite state as a data class compared by value.
 */
package br.com.melrevia.domain.entity

data class FavoriteAction(val isFavorite: Boolean)
