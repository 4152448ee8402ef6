package br.com.melrevia.androidapp.ui.home.compose.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.melrevia.domain.entity.FavoriteAction
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel

/**
 * Unlike wishListFunc, there is no login check here; the state changes only through WishListSync.
 */
internal suspend fun wishListAction(
    favoriteViewModel: FavoriteDealsViewModel,
    wishListState: MutableState<List<String>>,
    context: Context,
    dealId: Long,
    isSelected: Boolean
): FavoriteAction = favoriteViewModel.favoriteAction(
    dealId,
    isSelected,
    wishListState.value.toMutableList(),
    WishListSync(context, wishListState, favoriteViewModel)
)
