/*
 * Builds a home screen with a bottom tab bar and a content area that share one NavController.
 * Tapping a tab calls navigateToRootScreen on that controller. currentScreenAsState listens for
 * destination changes and maps each new destination back to a RootScreen, which decides the
 * highlighted tab. The content area, SearchHostScreens, gets the same controller and a remembered
 * wish-list state through StartModuleData, so the bar and the hosted screens work on one back
 * stack. currentRouteAsState exposes the raw route string of the current destination the same way.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hierarchy
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import kotlinx.coroutines.delay

@Composable
fun HomeTabBar() {
    // The bar and SearchHostScreens must receive this same instance; with two controllers, tab
    // taps would not move the content and selection would not follow it.
    val navController = rememberNavController()
    // Reading through the delegate makes HomeTabBar recompose whenever the listener in
    // currentScreenAsState writes a new RootScreen.
    val currentSelectedScreen by currentScreenAsState(navController)
    // remember keeps this MutableState holder across recompositions. The hosted screens get the
    // holder itself, not a copy of the list, so values they assign to it stay here while
    // HomeTabBar is composed. It starts as an empty list.
    val wishListId = remember {
        mutableStateOf(
            listOf<String>()
        )
    }
    // List order is the left-to-right tab order. Each entry pairs an icon code for IdsIcon, a
    // visible label and the RootScreen it opens.
    @Suppress("DEPRECATION_ERROR")
    val navItems = listOf(
        TabBarItem("\ue995", "início", RootScreen.Home),
        TabBarItem("\ue91a","buscar", RootScreen.Search),
        TabBarItem("\ue9c1","vender", RootScreen.Seller),
        TabBarItem("\ue933","financiar", RootScreen.Finance),
        TabBarItem("\ue98f","serviços", RootScreen.Service)
    )

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    Surface {
        @Suppress("DEPRECATION")
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            bottomBar = {
                @Suppress("DEPRECATION")
                BottomNavigation(
                    backgroundColor = Theme.design.colors.background.idsColorBgBase,
                    elevation = 8.dp
                ) {
                    // currentSelectedScreen holds one value, so at most one item matches and is
                    // selected.
                    navItems.forEach { navItem ->
                        @Suppress("DEPRECATION")
                        BottomNavigationItem(
                            selected = currentSelectedScreen == navItem.rootScreen,
                            onClick = { navController.navigateToRootScreen(navItem.rootScreen) },
                            icon = {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The selected tab gets a 36dp square with 10dp rounded
                                    // corners in the brand colour; the other tabs keep a
                                    // transparent square of the same size, so the icons stay
                                    // aligned.
                                    val colorBg = if (currentSelectedScreen == navItem.rootScreen) {
                                        Theme.design.colors.background.idsColorBgBrandPrimary
                                    } else {
                                        Color.Transparent
                                    }
                                    Box(
                                        modifier = Modifier
                                            .height(36.dp)
                                            .width(36.dp)
                                            .clip(RoundedCornerShape(10.dp))
                                            .background(colorBg),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The selected icon uses the on-dark contrast state, since
                                        // it sits on the brand background; the others use the
                                        // default state.
                                        val tint =
                                            if (currentSelectedScreen == navItem.rootScreen) IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE else IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                                        IdsIcon(
                                            iconCode = navItem.iconCode,
                                            state = tint,
                                            size = IdsIconsSizeType.MEDIUM
                                        )
                                    }
                                    // Only unselected tabs show a text label; the selected tab
                                    // shows just its highlighted icon.
                                    if (currentSelectedScreen != navItem.rootScreen) {
                                        IdsTextLabel(
                                            text = navItem.label,
                                            style = IdsTextLabelStyle.Neutral,
                                            stateType = IdsTextLabelStateType.BASE,
                                            labelFont = IdsTextLabelFont.REGULAR,
                                            labelSize = IdsTextLabelSize.X_SMALL,
                                            modifier = Modifier.padding(bottom = Theme.design.size.padding.idsSizePaddingPasswordCodeTopDown.dp)
                                        )
                                    }
                                }
                            },
                            selectedContentColor = Theme.design.colors.background.idsColorBgBase,
                            unselectedContentColor = Theme.design.colors.border.idsColorBorderSoft
                        )
                    }
                }
            }
        ) {
            // Modifier.padding(it) applies the Scaffold's inner padding, so the content is not
            // drawn under the bottom bar. In StartModuleData the optional buttons are off, the
            // Firebase callbacks do nothing and the start route is Home. favoriteFunc suspends for
            // 500 ms and then echoes the requested value: a call with true returns Success(true).
            SearchHostScreens(
                startModuleData = StartModuleData(
                    isShowFinancingButton = false,
                    isShowCallTrackingButton = false,
                    isShowEntregaFacil = false,
                    startRouteLeaf = "MainRoute",
                    route = RootScreen.Home.route,
                    sendFirebaseEvent = { _, _ -> },
                    sendFirebaseEventScreen = {},
                    wishListId = wishListId,
                    navController = navController,
                    favoriteFunc = { _: Long, value: Boolean ->
                        delay(500L)
                        ReturnFavoriteFunc(ResponseFavoriteFuncState.Success(value))
                    }
                ),
                modifier = Modifier.padding(it)
            )
        }
    }


}

/**
 * Keeps a RootScreen state in step with the controller by registering a destination listener for
 * as long as this call stays in the composition.
 */
@Composable
private fun currentScreenAsState(controller: NavController): State<RootScreen> {
    // The state starts as Home, so the bar has a selection before the first destination callback.
    val selectedItem = remember { mutableStateOf<RootScreen>(RootScreen.Home) }

    // Keyed on controller: if a different controller is passed, the old listener is removed and a
    // new one is added to the new controller.
    DisposableEffect(controller) {
        // hierarchy yields the destination followed by its parent graphs. A screen nested inside a
        // root graph therefore maps to that root's tab.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            destination.hierarchy.let {
                // Checks run in the order Home, Search, Seller, Finance, Service, and the first
                // match wins. If no route in the hierarchy matches, the previous selection stays
                // unchanged.
                when {
                    it.any { it.route == RootScreen.Home.route } -> {
                        selectedItem.value = RootScreen.Home
                    }
                    it.any { it.route == RootScreen.Search.route } -> {
                        selectedItem.value = RootScreen.Search
                    }
                    it.any { it.route == RootScreen.Seller.route } -> {
                        selectedItem.value = RootScreen.Seller
                    }
                    it.any { it.route == RootScreen.Finance.route } -> {
                        selectedItem.value = RootScreen.Finance
                    }
                    it.any { it.route == RootScreen.Service.route } -> {
                        selectedItem.value = RootScreen.Service
                    }
                }
            }
        }

        // NavController also calls a newly added listener right away when a current destination
        // already exists, so the selection is right from the start.
        controller.addOnDestinationChangedListener(listener)

        // Removing the listener on dispose stops it from outliving this composition or writing to
        // a forgotten state.
        onDispose {
            controller.removeOnDestinationChangedListener(listener)
        }
    }

    // The MutableState is returned as a read-only State, so only the listener writes to it.
    return selectedItem
}

/**
 * Gives the exact route string of the current destination, with no mapping to tabs. It is null
 * until the first destination callback, and it can also be null for a destination that has no
 * route.
 */
@Composable
private fun currentRouteAsState(controller: NavController): State<String?> {
    val selectedItem = remember { mutableStateOf<String?>(null) }

    // Keyed on controller, like currentScreenAsState, so switching controllers swaps the listener.
    DisposableEffect(controller) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            selectedItem.value = destination.route
        }

        controller.addOnDestinationChangedListener(listener)

        // Unregisters the listener on dispose, the same as in currentScreenAsState.
        onDispose {
            controller.removeOnDestinationChangedListener(listener)
        }
    }

    return selectedItem
}
