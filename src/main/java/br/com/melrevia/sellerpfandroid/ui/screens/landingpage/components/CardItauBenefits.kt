/*
 * Renders a landing-page card: a design-system image card with a brand logo, whose highlighted
 * content slot holds a title, a description of up to five lines and a primary button. All text
 * comes from the app's string resources, while the logo drawable comes from the design-system
 * module's own resources. The card keeps no state, and its only outward effect is the caller's
 * onClick, reached through the button.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.card.IdsImageCard
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardStyle
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardType
import br.com.melrevia.sellerpfandroid.R

/**
 * Stateless by design, so the caller alone decides what a click does, and the card can be placed
 * anywhere without holding or restoring state.
 */
@Composable
fun CardItauBenefits(
    onClick: () -> Unit
) {
    // The logo uses the fully qualified design-system R because the short name R is imported for
    // the app; writing R.drawable here would look in the app's resources instead.
    IdsImageCard(
        style = IdsImageCardStyle.Highlight(
            type = IdsImageCardType.BrandImage(
                image = painterResource(id = br.com.melrevia.ids.R.drawable.itau_logo)
            )
        ) {
            // A plain Modifier adds no size rules, so the column's size comes from its children,
            // which stack from the top and align to the start edge.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextTitle(
                    text = stringResource(id = R.string.landing_page_plan_title_itau_benefit),
                    style = IdsTextTitleStyle.OnDark,
                    stateType = IdsTextTitleStateType.BASE
                )
                // The fixed gaps are 12dp after the title and 16dp before the button, adding 28dp
                // of height to the block in total.
                Spacer(modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth())
                // maxLines = 5 caps the description; how longer text is cut off is left to
                // IdsTextLabel.
                IdsTextLabel(
                    text = stringResource(R.string.landing_page_plan_subtitle_itau_benefit),
                    maxLines = 5,
                    style = IdsTextLabelStyle.NeutralOnDark,
                    stateType = IdsTextLabelStateType.BASE,
                    labelSize = IdsTextLabelSize.LARGE,
                    labelFont = IdsTextLabelFont.REGULAR
                )
                Spacer(modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth())
                // The button is the only element that calls onClick. It is always enabled, so every tap forwards straight to the caller.
                IdsMainButton(
                    title = stringResource(R.string.landing_page_plan_button_itau_benefit),
                    type = IdsMainButtonStyleType.OnDarkPrimary,
                    state = IdsMainButtonStateType.ENABLED,
                    onClick = {
                        onClick()
                    }
                )
            }
        }
    )
}

@Preview
@Composable
fun preview(){
    // The preview passes an empty lambda, so tapping the button in the preview has no effect.
    CardItauBenefits {}
}
