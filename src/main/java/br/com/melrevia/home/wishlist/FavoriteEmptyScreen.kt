/*
 * Draws the empty-favorites view as a centered column with an illustration, a title, a subtitle
 * and a full-width button. The image and texts come from the module's resources, and the view
 * model is used only inside the button's click handler. The button is the only interactive part.
 * It first passes four fixed labels to the view model's sendFirebaseBundle, then leaves this
 * screen and opens the Search root screen.
 */
package br.com.melrevia.home.wishlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import br.com.melrevia.home.R
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.home.components.navigateToRootScreen
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

@Composable
internal fun FavoriteEmptyScreen(navController: NavController, viewModel: FavoriteDealsViewModel) {
    // The column sets only 24 dp of outer padding, so the vertical gaps come from each child's own
    // top padding: 40, 36 and 24 dp, plus the theme size above the button.
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The per-child center alignment gives the same result as the column's
        // horizontalAlignment, so the image stays centered even if the column's alignment changes.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 40.dp),
            painter = painterResource(id = R.drawable.ic_favorites_empty),
            contentDescription = "excludeConfirmation"
        )
        // The column centers the title's box, and TextAlign.Center also centers each wrapped line
        // inside it, so a long title stays balanced.
        IdsTextTitle(
            text = stringResource(id = R.string.favorite_deals_empty_title),
            style = IdsTextTitleStyle.Default,
            modifier = Modifier.padding(top = 36.dp),
            textAlign = TextAlign.Center,
            stateType = IdsTextTitleStateType.BASE
        )
        // The subtitle is centered the same way, as a box and line by line, so that it reads as
        // one centered block under the title.
        IdsTextBody(
            text = stringResource(id = R.string.favorite_deals_empty_subtitle),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.VARIANT,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp),
            textAlign = TextAlign.Center
        )
        // The button fills the column's width, and its top spacing is read from the theme's
        // general size scale rather than a fixed dp value. In the click handler the order matters:
        // the labels are sent first, then popBackStack removes this screen's entry, so navigating
        // to RootScreen.Search does not leave the empty view underneath it on the back stack.
        IdsMainButton(
            title = stringResource(id = R.string.favorite_deals_screen_large_button),
            type = IdsMainButtonStyleType.DefaultPrimary,
            state = IdsMainButtonStateType.ENABLED,
            false,
            modifier = Modifier
                .padding(top = Theme.design.size.general.idsSizeGeneral36x.dp)
                .fillMaxWidth(),
            onClick = {
                viewModel.sendFirebaseBundle("meu-melrevia", "favoritos", "ir para lista", "anuncios favoritados")
                navController.popBackStack()
                navController.navigateToRootScreen(RootScreen.Search)
            }
        )
    }
}
