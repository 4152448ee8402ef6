/*
 * Renders a section with a bold title followed by a horizontally scrolling row of last-seen deals,
 * each drawn by LastDealSeenComponent. The wishlist state, view model, login handler and coroutine
 * scope are all supplied by the caller and passed unchanged to every card. When a card reports new
 * favorites, the wrapped callback launches a re-check of favorites from lastDealsSeenJson on the
 * given scope, then forwards the same list to the caller's onUpdateWishList.
 */
package br.com.melrevia.home.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.LastDealSeen
import br.com.melrevia.home.R
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LastDealsPager(
    lastDeals: List<LastDealSeen>,
    navController: NavController,
    viewModel: HomeViewModel,
    wishListState: MutableState<List<String>>,
    handleLogin: (Boolean) -> Unit,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit,
    lastDealsSeenJson: String,
    coroutineScope: CoroutineScope
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        IdsTextLabel(
            text = stringResource(id = R.string.last_deals_seen_section_title),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.BOLD,
            labelSize = IdsTextLabelSize.SMALL
        )

        Spacer(modifier = Modifier.height(16.dp))

        LazyRow(

        ) {
            // itemsIndexed gives each card its position in lastDeals as index; with an empty list
            // only the title and spacers are drawn.
            itemsIndexed(lastDeals) { index, lastDealSeenItem ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every card receives the same shared wishListState, so the row holds no
                    // wishlist state of its own.
                    LastDealSeenComponent(
                        navController = navController,
                        deal = lastDealSeenItem,
                        viewModel = viewModel,
                        wishListState = wishListState,
                        handleLogin = handleLogin,
                        onUpdateWishList = { deals ->
                            coroutineScope.launch {
                                // launch returns at once and is never joined, so onUpdateWishList
                                // below is called without waiting for this re-check to finish; the
                                // job lives as long as the caller's scope, not this composable.
                                viewModel.checkFavoritesDeals(
                                    lastDealsSeenJson
                                )
                            }
                            onUpdateWishList(deals)
                        },
                        index = index
                    )

                    // The LazyRow sets no spacing itself, so this 12dp spacer inside each item's
                    // Row makes the gap, and it also follows the last card.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
