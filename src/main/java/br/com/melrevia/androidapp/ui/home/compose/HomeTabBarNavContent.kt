package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.TabBarItem
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Barra inferior de ``HomeTabBar``: divisor e ``BottomNavigation``, exibida apenas quando não há rota atual
 * ou quando a rota atual está na lista de telas que mostram a navegação inferior.
 */
@Composable
internal fun HomeTabBarNavContent(
    listLeafScreenShowBottomNavigation: List<String>,
    currentRouteState: State<String?>,
    navItems: List<TabBarItem>,
    currentSelectedScreen: State<RootScreen?>,
    currentTabName: MutableState<String>,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    navController: NavHostController,
) {
    // A null route also shows the bar, so it appears before navigation reports any route. Any
    // route missing from the list hides the whole bar, including the divider.
    if (!(currentRouteState.value == null || listLeafScreenShowBottomNavigation.contains(currentRouteState.value))) {
        return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IdsDivider(
            IdsDividerType.Light,
            IdsDividerStyleType.Neutral(
                IdsDividerNeutralOpacityType.SOFT,
            ),
        )
        val brushValue = Theme.design.colors.background.idsColorBgBase

        BottomNavigation(
            backgroundColor = brushValue,
        ) {
            // This runs inside BottomNavigation's row content, so the tab items are laid out
            // horizontally on the base background color.
            HomeTabBarBottomNavContent(navItems, currentSelectedScreen, currentTabName, sendFirebaseEvent, navController)
        }
    }
}
