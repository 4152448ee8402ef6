/*
 * Shows an error screen when loading fails: a header with a back icon above an image, a title, a
 * subtitle and a full-width button. LoadingErrorScreen builds the header inside a Surface and
 * passes the NavController on to ErrorContentScreen, which lays out the body. Both the header icon
 * and the body button call popBackStack on that same controller. Neither function keeps any state.
 */
package br.com.melrevia.home.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme

@Composable
internal fun LoadingErrorScreen(navController: NavController) {
    // The theme's base background colour is applied only to the header bar; the Surface around it
    // is left with its default colour.
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    val headerType = IdsHeaderNavigationBarStyleType.Default

    Surface {
        // The list slot is left empty, so the back button is placed inside the main content
        // instead. Both the header back icon and that button pop the back stack, so they do the
        // same thing.
        IdsHeaderNavigationBar(
            background = backgroundColor,
            style = headerType,
            type = IdsHeaderNavigationBarType.NoTitle,
            iconStart = CreateIdsIconBack(state = IdsIconButtonStateType.ENABLED) {
                // The Boolean that popBackStack returns is ignored, so a tap when nothing can be
                // popped gives no feedback.
                navController.popBackStack()
            },
            nonListContent = {
                ErrorContentScreen(navController)
            },
            contentList = {}
        )
    }
}

/**
 * This is public while LoadingErrorScreen is internal, so other code can show this body without
 * the header. It needs a NavController only for the button's pop.
 */
@Composable
fun ErrorContentScreen(navController: NavController) {
    // SpaceBetween only pushes the button away from the text group when the parent gives this
    // column more height than its content. The column sets no height of its own.
    Column(
        modifier = Modifier.padding(24f.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The image, title and subtitle are grouped in this inner column so SpaceBetween treats
        // them as one block and keeps them together.
        Column{

            // CenterHorizontally centres within the inner column, which is only as wide as its
            // widest child.
            Image(
                painter = painterResource(R.drawable.ic_loading_error),
                contentDescription = "excludeConfirmation",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 48f.dp)
            )

            IdsTextTitle(
                text = stringResource(R.string.error_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE,
                modifier = Modifier
                    .padding(top = 24f.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // align centres the text block, while TextAlign.Center centres the wrapped lines
            // inside it. Both are needed for a multi-line subtitle.
            IdsTextBody(
                text = stringResource(R.string.error_subtitle),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.VARIANT,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier
                    .padding(top = 24f.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
        }

        // fillMaxWidth spans the outer column less its 24dp padding on each side. The top gap
        // comes from a theme size token rather than a literal.
        IdsMainButton(
            title = stringResource(R.string.error_back_button),
            type = IdsMainButtonStyleType.DefaultPrimary,
            state = IdsMainButtonStateType.ENABLED,
            onClick = {
                navController.popBackStack()
            },
            modifier = Modifier
                .padding(top = Theme.design.size.general.idsSizeGeneral36x.dp)
                .fillMaxWidth()
        )
    }
}
