/*
 * Serves as the completion callback for a favorite change. It replaces the deals of the app-wide
 * cached wishlist with the received favorites, converted to deals, and then rebuilds the Compose
 * id-list state. When the singleton holds no wishlist, the cache write is skipped.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel

internal class WishListSync(
    private val context: Context,
    private val wishListState: MutableState<List<String>>,
    private val favoriteViewModel: FavoriteDealsViewModel
) : (List<FavoriteDeal>) -> Unit {
    override fun invoke(favoriteDeals: List<FavoriteDeal>) {
        // Keeps the cached wishlist and the id list in sync with the favorites
        AppSingleton
            .getInstance(context)
            .wishlist?.deals = favoriteDeals.map { deal -> deal.toDeal() }
        // The ids are read from the view model's current favorites, not from the list passed in.
        // They are converted to strings to match the state's type.
        wishListState.value = favoriteViewModel
            .myFavoriteDeals.value.map { deal -> deal.dealId.toString() }
    }
}
