/*
 * Runs when its DisposableEffect leaves composition or restarts: it resets homeScreenState to
 * Loading, then passes the current favoriteDeals value, possibly null, to onUpdateWishList.
 */
package br.com.melrevia.home.home

import androidx.compose.runtime.DisposableEffectResult
import br.com.melrevia.domain.entity.FavoriteDeal

internal class WishListDisposable(
    private val viewModel: HomeViewModel,
    private val onUpdateWishList: (List<FavoriteDeal>?) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.homeScreenState.value = HomeScreenState.Loading
        onUpdateWishList(viewModel.favoriteDeals.value)
    }
}
