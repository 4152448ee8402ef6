package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.compose.runtime.MutableState
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc

/**
 * The login sheet callback always runs first, with false when logged in, then the favorite change
 * follows.
 */
internal suspend fun wishListFunc(
    loginBottomSheetState: (Boolean) -> Unit,
    favoriteViewModel: FavoriteDealsViewModel,
    wishListState: MutableState<List<String>>,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit,
    dealId: Long,
    isSelected: Boolean
): ReturnFavoriteFunc {
    // Shows the login sheet when no user is logged in
    loginBottomSheetState.invoke(!favoriteViewModel.isUserLogged())
    // favoriteFunc receives a copy, so the state's own list is not mutated.
    val wishList = wishListState.value.toMutableList()
    return favoriteViewModel.favoriteFunc(
        dealId,
        isSelected,
        wishList,
        WishListForwarder(onUpdateWishList = onUpdateWishList)
    )
}
