/*
 * Builds two parts of the home tab screen. HomeTabBarBottomBar draws a divider above a
 * BottomNavigation whose row content comes from HomeTabBarRowContent. HomeTabBarContent passes the
 * screen's shared state to AppNavigation. It turns its captured sheet states, MutableStates and
 * coroutine scope into callback objects for the wishlist update, the favorites login sheet and the
 * scam tips sheet. It passes these, with the scaffold padding, to AppNavigation. The callbacks
 * write into the states that were passed in, so whoever created those states sees the changes.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import br.com.melrevia.androidapp.ui.home.compose.navigation.AppNavigation
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.TabBarItem
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.theme.Theme
import kotlinx.coroutines.CoroutineScope

/**
 * Barra inferior de ``HomeTabBar``: divisor e ``BottomNavigation``, exibida apenas quando não há rota atual
 * ou quando a rota atual está na lista de telas que mostram a navegação inferior.
 */
@Composable
internal fun HomeTabBarBottomBar(
    listLeafScreenShowBottomNavigation: List<String>,
    currentRoute: String?,
    navItems: List<TabBarItem>,
    currentSelectedScreen: RootScreen,
    currentTabName: MutableState<String>,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    navController: NavHostController,
) {
    // The early return hides the whole bar, divider included. A null route still shows the bar.
    // Any non-null route must equal an entry of the list exactly, because contains compares whole
    // strings.
    if (!(currentRoute == null || listLeafScreenShowBottomNavigation.contains(currentRoute))) {
        return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // rememberUpdatedState gives the row content a State that always reads the latest selected
        // screen across recompositions, not the value it held when the content was first built.
        val currentSelectedScreenState = rememberUpdatedState(currentSelectedScreen)
        IdsDivider(
            IdsDividerType.Light,
            IdsDividerStyleType.Neutral(
                IdsDividerNeutralOpacityType.SOFT,
            ),
        )
        // The background color is the theme's base background token, so the bar follows the
        // design-system theme.
        val brushValue = Theme.design.colors.background.idsColorBgBase

        BottomNavigation(
            backgroundColor = brushValue,
        ) {
            // HomeTabBarRowContent is built and then called at once with this, the RowScope that
            // BottomNavigation supplies.
            HomeTabBarRowContent(navItems, currentSelectedScreenState, currentTabName, sendFirebaseEvent, navController)(this)
        }
    }
}

/**
 * Content slot of the home scaffold. It holds the navigation dependencies and renders
 * AppNavigation when called with the scaffold's padding. The opt-in is needed because
 * ModalBottomSheetState is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeTabBarContent(
    private val navController: NavHostController,
    private val wishListState: MutableState<List<String>>,
    private val restartApp: () -> Unit,
    private val logOut: () -> Unit,
    private val excludeAccount: () -> Unit,
    private val sendFirebaseEvent : (event: String, params: Bundle?) -> Unit,
    private val sendFirebaseEventScreen : (event: String?) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sheetFavoriteLoginState: ModalBottomSheetState,
    private val whatsappScamSheetEventFlow: MutableState<String>,
    private val whatsappScamSheetEventLocation: MutableState<String>,
    private val whatsappScamSheetEventEmailHash: MutableState<String>,
    private val whatsappScamSecurityTipsSheetState: ModalBottomSheetState,
) {
    /**
     * Every recomposition of invoke builds new callback objects. These are plain classes, so they
     * are not equal to the previous ones, even though they wrap the same shared states.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding goes on AppNavigation's modifier, so the navigation content is laid
        // out inside the space the scaffold leaves for its bars.
        AppNavigation(
            navController,
            wishListState,
            restartApp,
            logOut,
            excludeAccount,
            HomeTabBarWishlistUpdate(context, wishListState),
            HomeTabBarLoginSheetCallback(coroutineScope, sheetFavoriteLoginState),
            sendFirebaseEvent,
            sendFirebaseEventScreen,
            HomeTabBarScamSheetCallback(whatsappScamSheetEventFlow, whatsappScamSheetEventLocation, whatsappScamSheetEventEmailHash, coroutineScope, whatsappScamSecurityTipsSheetState),
            modifier = Modifier.padding(paddingValues = paddingValues),
            homeViewModel = homeViewModel
        )
    }
}
