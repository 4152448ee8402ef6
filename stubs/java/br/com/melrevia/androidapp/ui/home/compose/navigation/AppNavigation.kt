// Transitional stand-in, not a library: the real ui/home/compose/navigation/AppNavigation.kt shows
// legacy fragments of areas that do not compile yet (catalog, FIPE, news, financing, login, deal),
// so it stays in build-excludes.txt and this NavHost with only the home tab's start route lets
// the splash → MainActivity path run meanwhile. Delete this file when AppNavigation.kt comes off
// build-excludes.txt.
package br.com.melrevia.androidapp.ui.home.compose.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.home.HomeViewModel

@Composable
fun AppNavigation(
    navController: NavHostController,
    wishListState: MutableState<List<String>>,
    restartApp: () -> Unit,
    logOut: () -> Unit,
    excludeAccount: () -> Unit,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    loginBottomSheetState: (isLoginSheet: Boolean) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String?, String?, String) -> Unit,
    modifier: Modifier,
    homeViewModel: HomeViewModel
) {
    NavHost(navController = navController, startDestination = RootScreen.Home.route, modifier = modifier) {
        navigation(startDestination = LeafScreen.Home.route, route = RootScreen.Home.route) {
            composable(LeafScreen.Home.route) {}
        }
    }
}
