/*
 * Passes each list of favorite deals it receives straight to the wrapped update callback, without
 * filtering or copying it.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import br.com.melrevia.domain.entity.FavoriteDeal

internal class WishListForwarder(
    private val onUpdateWishList: (List<FavoriteDeal>) -> Unit,
) : (List<FavoriteDeal>) -> Unit {
    override fun invoke(favoriteDeals: List<FavoriteDeal>) {
        onUpdateWishList.invoke(favoriteDeals)
    }
}
