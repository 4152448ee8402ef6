/*
 * Shows the user's favorite deals under a header navigation bar. The view model's screen state
 * decides whether the screen redirects to login, shows an error view, shows an empty view, or
 * lists deal components. On first composition, the screen asks the view model to load favorites
 * and reports a screen view. The back icon pops the back stack. The other icon fetches a remote
 * config URL, stores it under "url" in the current back stack entry's saved state, and then opens
 * the web view.
 */
package br.com.melrevia.home.wishlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.error.ErrorContentScreen
import br.com.melrevia.home.wishlist.components.FavoriteDealComponent
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon

@Suppress("LongMethod")
@Composable
fun FavoriteDealsScreen(
    navController: NavController,
    viewModel: FavoriteDealsViewModel,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit
) {
    // Keyed on Unit, so favorites are requested once when the screen enters composition rather
    // than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getFavoriteDeals()
    }
    // Sent from an effect keyed on Unit, so an event is sent once per visit, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sendScreenViewEvent(viewModel)
    }
    val screenState = viewModel.screenState.collectAsState().value
    val style = IdsHeaderNavigationBarStyleType.Default
    // An empty favorites list gets the small title and a non-empty one the large title, both with
    // the same string.
    val type = if (viewModel.myFavoriteDeals.value.isEmpty()) IdsHeaderNavigationBarType.SmallTitle(
        stringResource(R.string.favorite_deals_screen_large_title)
    ) else IdsHeaderNavigationBarType.LargeTitle(
        stringResource(R.string.favorite_deals_screen_large_title)
    )
    // The header shows its loading indicator only while the state is exactly Loading, not in any
    // other state.
    val isLoading = viewModel.screenState.collectAsState().value == FavoriteDealsScreenState.Loading

    IdsHeaderNavigationBar(
        style = style,
        type = type,
        isLoading = isLoading,
        iconStart = CreateIdsIconBack(state = IdsIconButtonStateType.ENABLED) {
            navController.popBackStack()
        },
        iconFirst = CreateIdsIcon(
            icon = "\ue908",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                viewModel.fetchUrlFromFirebaseRemoteConfig(
                    RemoteConfigType.CONTACT_US_URL
                ) { url ->
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "url",
                        url
                    )
                    // The URL is written before navigating, while this screen's entry is still the
                    // current one, so it lands on this entry's saved state.
                    navController.navigate(LeafScreen.WebView.route)
                }
            }
        )
    ) {
        item {
            when (screenState) {
                FavoriteDealsScreenState.UserNotLogged -> {
                    // If the session check now reports a logged-in user despite the UserNotLogged
                    // state, favorites are requested again instead of redirecting to login.
                    if (viewModel.isUserLogged())
                        viewModel.getFavoriteDeals()
                    else {
                        // Navigation runs inside an effect, so it fires once when this branch
                        // enters composition; the "pop_up_back" flag is set on this entry before
                        // going to login.
                        LaunchedEffect(Unit) {
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "pop_up_back",
                                true
                            )
                            navController.navigate(LeafScreen.Login.route)
                        }
                    }
                }
                FavoriteDealsScreenState.Error -> ErrorContentScreen(navController = navController)
                else -> {
                    // Every other state, including Loading, reaches this branch and renders
                    // whatever favorites the view model currently holds.
                    val favoriteDeals = viewModel.myFavoriteDeals.value
                    if (favoriteDeals.isEmpty()) {
                        FavoriteEmptyScreen(
                            navController = navController,
                            viewModel = viewModel
                        )
                    } else {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each deal component gets the full favorites list and the wish-list
                            // callback, and every deal, the last one included, is followed by a 24
                            // dp spacer.
                            favoriteDeals.forEach {
                                FavoriteDealComponent(
                                    navController = navController,
                                    viewModel = viewModel,
                                    deal = it,
                                    onUpdateWishList = onUpdateWishList,
                                    listDeals = viewModel.myFavoriteDeals.value
                                )
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

// Reports the screen view to analytics under the given screen name.
private fun sendScreenViewEvent(viewModel: FavoriteDealsViewModel, screenName: String = "Favoritos") {
    // The name goes into a bundle under the "screen_name" key, and the default is "Favoritos".
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))
}
