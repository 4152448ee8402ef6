/*
 * Builds the home screen's tab scaffold: a bottom bar of root tabs over the navigation content,
 * plus a login sheet and a WhatsApp scam safety sheet, with the status bar colour following the
 * current route. Two helpers turn NavController destination changes into Compose state, the
 * selected root screen and the raw route, which the bottom bar reads. Each helper registers a
 * listener in a DisposableEffect and removes it on dispose. The sheet states, the wishlist id list
 * and the three scam-event strings are created here and shared by reference between the content
 * and the sheets, so a write by one is seen by the other. navigateToRootScreen switches tabs with
 * saved and restored back stacks, then pops extra entries for a few route pairs.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.TabBarItem
import br.com.melrevia.home.components.securityalert.whatsappscam.WhatsAppScamSecurityActionSheet
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.home.login.LoginActionSheet
import br.com.melrevia.ids.ui.theme.Theme
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Restart, logout, account removal and analytics callbacks are passed down unchanged; the caller
 * owns the NavHostController and SystemUiController, and this composable only listens to and
 * navigates them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeTabBar(
    restartApp: () -> Unit,
    logOut: () -> Unit,
    excludeAccount: () -> Unit,
    sendFirebaseEvent: (name: String, params: Bundle?) -> Unit,
    sendFirebaseEventScreen: (name: String?) -> Unit,
    navController: NavHostController,
    systemUiController: SystemUiController,
) {
    // Both states are fed by listeners added in effects after composition, so on the first frame
    // the screen is Home and the route is null until a destination change is delivered.
    val currentSelectedScreen by currentScreenAsState(controller = navController)
    val currentRoute by currentRouteAsState(controller = navController)
    val viewModel: HomeViewModel = hiltViewModel()
    val context = LocalContext.current
    // A null wishlist or null deals list yields an empty id list.
    val wishlist = AppSingleton.getInstance(context).getWishlist()
    // remember keeps only the first computed list, for example deal ids 12 and 40 become ["12",
    // "40"]; later refreshes come through the login sheet callback below, which passes this state
    // to WishlistDealIdsUpdate.
    val wishListState =
        remember {
            mutableStateOf(
                wishlist?.deals?.map {
                    it.dealId.toString()
                }.orEmpty(),
            )
        }

    // The list order is the tab order, and the first entry's label is the fallback tab name.
    val navItems =
        listOf(
            TabBarItem(
                "\ue995",
                "início",
                RootScreen.Home,
            ),
            TabBarItem(
                "\ue91a",
                "buscar",
                RootScreen.Search,
            ),
            TabBarItem(
                "\ue9c1",
                "vender",
                RootScreen.Seller,
            ),
            TabBarItem(
                "\ue933",
                "financiar",
                RootScreen.Finance,
            ),
            TabBarItem(
                "\ueb02",
                "serviços",
                RootScreen.Service,
            ),
        )
    // currentRoute is still null on first composition and remember ignores later values, so this
    // starts as "início"; any later change must be written through this state, which is handed to
    // the bottom bar.
    val currentTabName = remember { mutableStateOf(currentRoute ?: navItems[0].label) }

    // Routes passed with the current route to HomeTabBarBottomBar; two entries are plain strings
    // rather than LeafScreen routes, so renaming those routes needs a matching edit here.
    val listLeafScreenShowBottomNavigation =
        listOf(
            LeafScreen.Home.route,
            LeafScreen.Search.route,
            LeafScreen.Seller.route,
            LeafScreen.MyDeals.route,
            LeafScreen.Finance.route,
            LeafScreen.Service.route,
            LeafScreen.Fipe.route,
            LeafScreen.FipeHome.route,
            LeafScreen.Catalog.route,
            LeafScreen.CatalogHome.route,
            LeafScreen.Favorite.route,
            LeafScreen.FavoriteHome.route,
            LeafScreen.News.route,
            "request_route",
            "MainRoute",
        )
    // Both sheets start hidden and skip the half-expanded stop, so they open straight to full
    // height; their states are shared with HomeTabBarContent.
    val sheetFavoriteLoginState =
        androidx.compose.material.rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    val whatsappScamSecurityTipsSheetState =
        androidx.compose.material.rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Analytics fields for the scam sheet, handed to the content and read back by the dismiss
    // callback below.
    val whatsappScamSheetEventFlow = remember { mutableStateOf("") }
    val whatsappScamSheetEventLocation = remember { mutableStateOf("") }
    val whatsappScamSheetEventEmailHash = remember { mutableStateOf("") }
    // Scope tied to this composable and cancelled when HomeTabBar leaves composition; it is passed
    // to the content for suspend work such as sheet animations.
    val coroutineScope = rememberCoroutineScope()
    Surface {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                HomeTabBarBottomBar(
                    listLeafScreenShowBottomNavigation,
                    currentRoute,
                    navItems,
                    currentSelectedScreen,
                    currentTabName,
                    sendFirebaseEvent,
                    navController,
                )
            },
        ) {
            // HomeTabBarContent returns a composable lambda, which is invoked here with the
            // Scaffold's padding values.
            HomeTabBarContent(
                navController,
                wishListState,
                restartApp,
                logOut,
                excludeAccount,
                sendFirebaseEvent,
                sendFirebaseEventScreen,
                viewModel,
                context,
                coroutineScope,
                sheetFavoriteLoginState,
                whatsappScamSheetEventFlow,
                whatsappScamSheetEventLocation,
                whatsappScamSheetEventEmailHash,
                whatsappScamSecurityTipsSheetState,
            )(it)
        }
        // Declared after the Scaffold inside Surface, so the sheets are drawn above it; the
        // trailing lambda refreshes the wishlist ids.
        LoginActionSheet(sheetFavoriteLoginState, navController) {
            WishlistDealIdsUpdate(wishListState, context)()
        }
        // The remembered lambda is keyed on state holders whose identity does not change, so it is
        // rebuilt only when sendFirebaseEvent changes.
        WhatsAppScamSecurityActionSheet(
            whatsappScamSecurityTipsSheetState,
            remember(whatsappScamSheetEventFlow, whatsappScamSheetEventLocation, whatsappScamSheetEventEmailHash, sendFirebaseEvent) {
                {
                    // WhatsappScamSheetDismissEvent returns a function that is invoked at once on
                    // each dismiss, reading the current values of the three holders.
                    WhatsappScamSheetDismissEvent(whatsappScamSheetEventFlow, whatsappScamSheetEventLocation, whatsappScamSheetEventEmailHash, sendFirebaseEvent)()
                }
            },
        )

        // Draws nothing; it only registers the destination listener that recolours the status bar.
        changeStatusBarColor(navController, systemUiController)
    }
}

/**
 * Recolours the status bar each time the destination changes, choosing by the destination's exact
 * route.
 */
@Composable
private fun changeStatusBarColor(
    navController: NavHostController,
    systemUiController: SystemUiController,
) {
    val statusBarColorDefault = Theme.design.colors.background.idsColorBgBrandPrimary
    val colorVirtualFair = colorResource(R.color.feirao_background)
    val context = LocalContext.current
    // A null configuration counts as the fair being off.
    val configuration = AppSingleton.getInstance(context).getConfiguration()
    // Every captured value is a key, so a new theme colour or configuration re-registers the
    // listener with fresh values.
    DisposableEffect(navController, systemUiController, statusBarColorDefault, colorVirtualFair, configuration) {
    val listener = NavController.OnDestinationChangedListener { controller, _, _ ->
        when {
            // No destination yet: white bar with the library's default icon darkness.
            controller.currentDestination == null -> {
                systemUiController.setStatusBarColor(
                    color = Color.White,
                )
            }
            else -> {
                // Matched on the route string itself, not the hierarchy, so a destination nested
                // under home with a different route falls to the else branch.
                when (controller.currentDestination?.route) {
                    "home" -> {
                        when {
                            // For example, on "home" with the fair flag true the bar uses
                            // feirao_background with light icons; with the flag false or the
                            // configuration null it uses the brand primary colour.
                            configuration?.isFeiraoMelreViaAndroidEnable == true -> {
                                systemUiController.setStatusBarColor(
                                    color = colorVirtualFair,
                                    darkIcons = false,
                                )
                            }
                            else -> {
                                systemUiController.setStatusBarColor(
                                    color = statusBarColorDefault,
                                    darkIcons = false,
                                )
                            }
                        }
                    }
                    "seller" -> {
                        systemUiController.setStatusBarColor(
                            color = statusBarColorDefault,
                            darkIcons = false,
                        )
                    }
                    else -> {
                        // Every other route gets white with default icons.
                        systemUiController.setStatusBarColor(
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
    navController.addOnDestinationChangedListener(listener)
    onDispose {
        navController.removeOnDestinationChangedListener(listener)
    }
    }
}

/**
 * Maps each destination to the root whose route appears anywhere in its hierarchy, so leaf screens
 * nested under a root graph still select that root.
 */
@Composable
private fun currentScreenAsState(controller: NavController): State<RootScreen> {
    val selectedItem = remember { mutableStateOf<RootScreen>(RootScreen.Home) }

    DisposableEffect(controller) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when {
                // Checks run in this order and the first match wins; Home is never tested
                // directly, so any destination outside the other five roots selects Home.
                destination.hierarchy.any {
                    it.route == RootScreen.Search.route
                } -> selectedItem.value = RootScreen.Search
                destination.hierarchy.any {
                    it.route == RootScreen.Seller.route
                } -> selectedItem.value = RootScreen.Seller
                destination.hierarchy.any {
                    it.route == RootScreen.MyDeals.route
                } -> selectedItem.value = RootScreen.MyDeals
                destination.hierarchy.any {
                    it.route == RootScreen.Finance.route
                } -> selectedItem.value = RootScreen.Finance
                destination.hierarchy.any {
                    it.route == RootScreen.Service.route
                } -> selectedItem.value = RootScreen.Service
                else -> selectedItem.value = RootScreen.Home
            }
        }
        controller.addOnDestinationChangedListener(listener)
        onDispose {
            controller.removeOnDestinationChangedListener(listener)
        }
    }

    return selectedItem
}

/**
 * Exposes the destination's own route, not its parent graph's; it stays null until the listener
 * first fires.
 */
@Composable
private fun currentRouteAsState(controller: NavController): State<String?> {
    val selectedItem = remember { mutableStateOf<String?>(null) }

    DisposableEffect(controller) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            selectedItem.value = destination.route
        }
        controller.addOnDestinationChangedListener(listener)
        onDispose {
            controller.removeOnDestinationChangedListener(listener)
        }
    }

    return selectedItem
}

/**
 * Pops to the graph's start destination while saving that stack's state, restores any state saved
 * for the target, and avoids a duplicate copy when the target is already on top.
 */
fun NavController.navigateToRootScreen(rootScreen: RootScreen) {
    navigate(rootScreen.route) {
        launchSingleTop = true
        restoreState = true
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
    }
    // Going back to home or services from my deals or seller also drops the screens left behind
    val shouldPopBackTwoTimes = currentDestination?.route in listOf(LeafScreen.MyDeals.route, LeafScreen.Seller.route) &&
        rootScreen.route in listOf(RootScreen.Service.route, RootScreen.Home.route)

    // Both checks read currentDestination after navigate has run; for example, VehicleDetails with
    // a Search target pops one extra entry, while MyDeals or Seller with Service or Home pops two.
    when {
        shouldPopBackTwoTimes -> repeat(2) { popBackStack() }
        currentDestination?.route == LeafScreen.VehicleDetails.route &&
            rootScreen.route == RootScreen.Search.route -> popBackStack()
    }
}
