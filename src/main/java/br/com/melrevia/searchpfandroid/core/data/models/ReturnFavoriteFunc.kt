/*
 * Plain holder for a single ResponseFavoriteFuncState result, either Success or Error.
 */
package br.com.melrevia.searchpfandroid.core.data.models

class ReturnFavoriteFunc(
    val response: ResponseFavoriteFuncState
)
