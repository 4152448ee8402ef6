/*
 * Draws a bottom tab bar from a list of navigation items and marks as selected the item whose
 * route equals the route of the current back-stack entry. Each item holds that selection in
 * remembered state keyed on the route. Tapping an item navigates through the given controller and
 * reports the item's route through the callback. A selected item shows its icon on a filled
 * rounded tile with no label, and an unselected item shows a transparent tile with a text label.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The controller supplies the current route and also performs navigation, and onItemSelected
 * receives the tapped item's route string.
 */
@Composable
fun IdsTabBar(
    navController: NavHostController,
    navItems: List<IdsNavItem>,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    BottomNavigation(
        modifier = modifier,
        backgroundColor = Theme.design.colors.background.idsColorBgBase,
        elevation = 8.dp
    ) {

        // This is read each time this content composes, and it is null when there is no back-stack
        // entry or the destination has no route.
        var currentRoute = navController.currentBackStackEntry?.destination?.route

        // Because remember is keyed on currentRoute and item.route, the flag is rebuilt when
        // either changes; for example, going from route home to route profile makes it false for
        // home and true for profile.
        navItems.forEach { item ->

            // Each item keeps its own selection state, derived from its match with the current route.
            val isSelected = remember(currentRoute, item.route) { mutableStateOf(currentRoute == item.route) }



            BottomNavigationItem(
                selected = isSelected.value,
                onClick = {
                    navController.navigate(item.route) {
                        // When the graph has a start route, entries above it are popped before
                        // navigating, and saveState keeps their state so it can be restored later;
                        // without a start route nothing is popped.
                        navController.graph.startDestinationRoute?.let { route ->

                            popUpTo(route) {
                                saveState = true
                            }
                        }
                        // launchSingleTop stops a second copy being stacked when the target is
                        // already on top, and restoreState brings back the state an earlier
                        // popUpTo saved for that route.
                        launchSingleTop = true
                        restoreState = true

                        currentRoute = item.route
                        // This runs inside the options builder, which navigate evaluates before it
                        // switches destination, so the callback fires before the new entry becomes
                        // current.
                        onItemSelected.invoke(item.route)
                    }


                },
                icon = {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The clip comes before the background, so a selected item's brand fill
                        // takes the tile's 10dp rounded shape.
                        Box(
                            modifier = Modifier
                                .height(height = 36.dp)
                                .width(width = 36.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(
                                    if (isSelected.value)
                                        Theme.design.colors.background.idsColorBgBrandPrimary
                                    else
                                        Color.Transparent
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon switches to the on-dark contrast state when it sits on the
                            // filled tile.
                            IdsIcon(
                                iconCode = item.iconCode,
                                state = if (isSelected.value)
                                    IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                                else
                                    IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                                size = IdsIconsSizeType.MEDIUM
                            )
                        }
                        // Only unselected items show the label; a selected item shows just its
                        // highlighted icon.
                        if (isSelected.value.not()) {
                            IdsTextLabel(
                                text = item.label,
                                labelFont = IdsTextLabelFont.REGULAR,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelSize = IdsTextLabelSize.X_SMALL,
                                modifier = Modifier.padding(top = Theme.design.size.padding.idsSizePaddingPasswordCodeTopDown.dp)
                            )
                        }
                    }
                },
                selectedContentColor = Theme.design.colors.background.idsColorBgBase,
                unselectedContentColor = Theme.design.colors.border.idsColorBorderSoft,
            )
        }
    }
}
