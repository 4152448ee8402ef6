package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextInsight
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R

// Main section of the landing page: the headline, description and the
// two action buttons.

@Composable
private fun MainSection(
    modifier: Modifier = Modifier,
    onAlreadyADealerButtonClicked: () -> Unit,
    onStartDealButtonClicked: () -> Unit,
) {
    // Background comes before padding so the brand colour also fills the 24/56 dp padded area.
    // fillMaxWidth comes after it, so the column still spans the parent while its children are
    // inset.
    Column(
        modifier = modifier
            .background(Theme.design.colors.background.idsColorBgBrandPrimary)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 56.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FillHeight scales the image to the fixed 96 dp height and lets its width follow the
        // image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.feedback_positivos_anuncio_cadastrado_small),
            contentDescription = stringResource(R.string.landing_page_feedback_positivo),
            modifier = Modifier.height(96.dp),
            contentScale = ContentScale.FillHeight,
        )

        // The title, the body text and both buttons all use OnDark style variants, to match the
        // brand-primary background set on the column.
        IdsTextInsight(
            text = stringResource(R.string.landing_page_hero_title),
            style = IdsTextInsightStyle.OnDark,
            font = IdsTextInsightFont.BOLD,
            modifier = Modifier.padding(top = 24.dp),
        )

        IdsTextBody(
            text = stringResource(R.string.landing_page_hero_description),
            style = IdsTextBodyStyle.Body1OnDark,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 16.dp),
        )

        // The start button is the primary action and comes first. Each button fills the inset
        // width, and the padding before each one sets the spacing above it.
        IdsMainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = stringResource(R.string.landing_page_hero_button_start),
            styleType = IdsMainButtonStyleType.OnDarkPrimary,
            stateType = IdsMainButtonStateType.ENABLED,
            onClick = {
                onStartDealButtonClicked()
            },
        )

        // This secondary button sits 12 dp below the primary one.
        IdsMainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            text = stringResource(R.string.landing_page_hero_button_already_a_deal),
            styleType = IdsMainButtonStyleType.OnDarkSecondary,
            stateType = IdsMainButtonStateType.ENABLED,
            onClick = {
                onAlreadyADealerButtonClicked()
            },
        )
    }
}
