/*
 * Draws a bottom-navigation item for each tab item in the caller's RowScope and handles taps on
 * them. A tab counts as selected when its rootScreen equals the value of currentSelectedScreen. A
 * click sends an analytics event, stores the tapped label in currentTabName and then navigates to
 * the item's root screen. The caller owns both state holders, so recomposition follows their
 * changes.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.TabBarItem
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
 * currentSelectedScreen is only read here. currentTabName is read as the previous location and
 * then overwritten on each click.
 */
internal class HomeTabBarRowContent(
  private val navItems: List<TabBarItem>,
  private val currentSelectedScreen: State<RootScreen>,
  private val currentTabName: MutableState<String>,
  private val sendFirebaseEvent: (String, Bundle) -> Unit,
  private val navController: NavHostController,
) {
  /**
   * As an operator, an instance is called like a composable function. Items appear in list order,
   * and an empty list draws nothing. Two items with the same rootScreen would both show as
   * selected.
   */
  @Composable
  operator fun invoke(bottomNavigationScope: RowScope) =
    navItems.forEach { item ->
      val selected = currentSelectedScreen.value == item.rootScreen
      // These two theme colors feed selectedContentColor and unselectedContentColor at the end of
      // the item.
      val backgroundColor = Theme.design.colors.background.idsColorBgBase
      val borderColor = Theme.design.colors.border.idsColorBorderSoft

      bottomNavigationScope.BottomNavigationItem(
        selected = selected,
        onClick = {
          val eventBundle = Bundle().apply {
            putString("flow", "menu")
            // This reads currentTabName before the click handler overwrites it. The event
            // therefore records the tab being left, and the text field records the tab being
            // entered.
            putString("location", currentTabName.value)
            putString("text", item.label)
            putString("section", "menu inferior")
          }

          sendFirebaseEvent(
            "navigation_click",
            eventBundle,
          )

          currentTabName.value = item.label

          navController.navigateToRootScreen(item.rootScreen)
        },
        icon = {
          val isSelected = currentSelectedScreen.value == item.rootScreen

          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The selected icon sits on a 36dp rounded square in the brand colour. Unselected
            // icons get a transparent background, so no square shows.
            val iconBackground = if (isSelected) {
              Theme.design.colors.background.idsColorBgBrandPrimary
            } else {
              Color.Transparent
            }

            Box(
              modifier =
              Modifier
                .height(36.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(iconBackground),
              contentAlignment = Alignment.Center,
            ) {
              // The selected icon uses the on-dark contrast so it stays readable against the brand
              // background.
              IdsIcon(
                item.iconCode,
                if (isSelected) IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE else IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                IdsIconsSizeType.MEDIUM,
              )
            }

            // The label is only shown under tabs that are not selected
            if (!isSelected) {
              // The bottom padding comes from a theme size token, converted to dp.
              IdsTextLabel(
                item.label,
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.X_SMALL,
                modifier = Modifier.padding(bottom = Theme.design.size.padding.idsSizePaddingPasswordCodeTopDown.dp),
              )
            }
          }
        },
        selectedContentColor = backgroundColor,
        unselectedContentColor = borderColor,
      )
    }
}
