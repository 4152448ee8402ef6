/*
 * Toggles one deal's favorite status. The state captured at construction, not the one passed to
 * invoke, decides whether the view model favorites or removes the deal. The view model's
 * screenState is then read at once to judge success. On success, a copy of listDeals with the deal
 * added or removed goes to onUpdateWishList. Every path ends by reporting the resulting selection
 * through onCheckedChange.
 */
package br.com.melrevia.home.wishlist.components

import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.wishlist.FavoriteDealsScreenState
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType

internal class FavoriteDealCheckedChange(
    private val onCheckedChange: (IdsSelectorsIconsStateType) -> Unit,
    private val state: IdsSelectorsIconsStateType,
    private val viewModel: FavoriteDealsViewModel,
    private val deal: FavoriteDeal,
    private val listDeals: List<FavoriteDeal>,
    private val onUpdateWishList: (List<FavoriteDeal>) -> Unit
) : Function1<IdsSelectorsIconsStateType, Unit> {
    override fun invoke(currentState: IdsSelectorsIconsStateType) {
        var isChecked = IdsSelectorsIconsStateType.UNSELECTED
        if (state == IdsSelectorsIconsStateType.UNSELECTED) {
            viewModel.favoriteDeal(deal.dealId)

            // Only FavoriteDealError counts as failure, and in that case the list is left alone
            // and the icon stays UNSELECTED.
            if (viewModel.screenState.value != FavoriteDealsScreenState.FavoriteDealError) {
                val updatedList = mutableListOf<FavoriteDeal>().apply {
                    addAll(listDeals)
                    add(deal)
                }

                onUpdateWishList(updatedList.toList())

                isChecked = IdsSelectorsIconsStateType.SELECTED
            }
        } else {
            viewModel.removeFavoriteDeal(deal.dealId)

            if (viewModel.screenState.value != FavoriteDealsScreenState.RemoveFavoriteDealError) {
                val updatedList = mutableListOf<FavoriteDeal>().apply {
                    addAll(listDeals)
                    // This removes only the first element equal to deal, and the copy is unchanged
                    // if deal is absent.
                    remove(deal)
                }

                onUpdateWishList(updatedList.toList())

                isChecked = IdsSelectorsIconsStateType.UNSELECTED
            } else {
                isChecked = IdsSelectorsIconsStateType.SELECTED
            }
        }

        onCheckedChange(isChecked)
    }

}
