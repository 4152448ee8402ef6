/*
 * Draws a row of three equal-width white cards, each with an icon and a title, and wires each card
 * to an action that reports an event through the view model, may store a search argument, and then
 * moves to a root screen. Icons, titles and click handlers sit in three parallel lists read by the
 * same index, so their order ties each card to its action. navigateToRootScreen is the shared
 * navigation step every card ends with.
 */
package br.com.melrevia.home.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import br.com.melrevia.home.R
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

@Composable
fun RowMainButtonsComponent(navController: NavController, viewModel: HomeViewModel) {
    val context = LocalContext.current

    // The three lists below must keep the same length and order, because the row repeats
    // icons.size times and indexes titles and onClicks with that count; a shorter list would throw
    // IndexOutOfBoundsException.
    val icons = listOf(
        "\ue94d",
        "\ue91a",
        "\ue9c1"
    )

    val titles = listOf(
        stringResource(R.string.what_want_to_do_section_first_card_title),
        stringResource(R.string.what_want_to_do_section_second_card_title),
        stringResource(R.string.what_want_to_do_section_third_card_title)
    )

    val onClicks: List<() -> Unit> = listOf(
        {
            viewModel.sendFirebaseBundle(
                flow = "search",
                location = "home",
                section = "o que você deseja fazer",
                text = "buscar carros 0km"
            )
            // The two search cards differ only in the reported text and the argument saved here
            // before opening Search, while the seller card saves nothing.
            ConnectionUtilsSearchModule().saveSopArgument(context, "cdv_1.1_")
            navController.navigateToRootScreen(RootScreen.Search)
        },
        {
            viewModel.sendFirebaseBundle(
                flow = "search",
                location = "home",
                section = "o que você deseja fazer",
                text = "buscar seminovos"
            )
            ConnectionUtilsSearchModule().saveSopArgument(context, "cdv_2.1_")
            navController.navigateToRootScreen(RootScreen.Search)
        },
        {
            viewModel.sendFirebaseBundle(
                flow = "search",
                location = "home",
                section = "o que você deseja fazer",
                text = "vender meu carro"
            )
            navController.navigateToRootScreen(RootScreen.Seller)
        },
    )

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        repeat(icons.size) {

            // Modifier order matters here. Clickable comes first, so the tap area includes the
            // padding. Background comes after padding, so the white rounded shape is inset and the
            // gaps stay uncoloured. With three cards, each inner gap is 3dp + 3dp = 6dp.
            Box(
                modifier = Modifier
                    .clickable(
                        onClick = onClicks[it]
                    )
                    .fillMaxWidth()
                    .weight(1f)
                    // no outer gap on the first and last card
                    .padding(start = if (it == 0) 0.dp else 3.dp, end = if (it == 2) 0.dp else 3.dp)
                    .background(
                        Color.White, RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // SpaceBetween pushes the icon to the top and the title to the bottom when the
                // card is taller than its content, and the 16dp spacer keeps a minimum gap
                // otherwise.
                Column(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsIcon(
                        iconCode = icons[it],
                        state = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
                        size = IdsIconsSizeType.MEDIUM
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    IdsTextLabel(
                        text = titles[it],
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.BASE,
                        labelFont = IdsTextLabelFont.BOLD,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                }

            }
        }
    }
}

fun NavController.navigateToRootScreen(rootScreen: RootScreen) {
    // Makes each root screen behave like a tab. popUpTo clears the back stack down to the graph's
    // start destination and saves the state of the entries it pops. launchSingleTop avoids
    // stacking a second copy of a screen already on top, and restoreState brings back state saved
    // earlier for this route.
    navigate(rootScreen.route) {
        launchSingleTop = true
        restoreState = true

        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
    }
}
