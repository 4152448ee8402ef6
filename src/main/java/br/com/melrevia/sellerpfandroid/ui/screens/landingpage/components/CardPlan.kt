/*
 * Renders a tappable plan card: a top image, a row with the plan name and a trailing icon, a
 * divider, and a row pairing a localized value label with the formatted planValue. CardPlan keeps
 * no state of its own and recomposes only from its four parameters. The click handler is forwarded
 * to the outer card container, not to any child. Preview feeds it a drawable, a sample name, 180f
 * and an empty handler for design-time rendering.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseStyle
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

/**
 * planValue arrives as a raw Float and is only turned into text inside the second row, so callers
 * pass the number, not a preformatted string.
 */
@Composable
fun CardPlan(
    image: Painter,
    planName: String,
    planValue: Float,
    onClick: () -> Unit,
) {

    // Because onClick is given to the card base rather than to a child, a tap anywhere on the card
    // surface triggers it.
    IdsCardBase(
        type = IdsCardBaseType.CARD_BASE_DEFAULT,
        style = IdsCardBaseStyle.IDS_CORNER_RADIUS_ALL,
        onClick = onClick
    ) {
        // The 24dp padding applies on every side, and children stack top-down aligned to the start
        // edge.
        Column(modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // A null contentDescription marks the image as decorative for accessibility services,
            // and FillHeight scales it to the available height while keeping its aspect ratio.
            Image(painter = image,
                contentDescription = null,
                contentScale = ContentScale.FillHeight)

            Spacer(Modifier.height(24.dp))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                IdsTextLabel(text = planName,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM)
                // This weighted spacer takes all leftover width in the Row, pushing the icon to
                // the far end; without it the icon would sit right after the name.
                Spacer(Modifier.weight(1f))
                IdsIcon(iconCode = "\ue9cd", size = IdsIconsSizeType.SMALL)
            }

            // The divider's 8dp top padding and the 8dp spacer below it leave equal gaps on both
            // sides.
            IdsDivider(type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.MEDIUM),
                modifier = Modifier.padding(top = 8.dp)
            )

            Spacer(Modifier.height(8.dp))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                IdsTextLabel(text = stringResource(R.string.landing_page_card_plan_value),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM)
                // As in the name row, the weighted spacer right-aligns the formatted value against
                // the label.
                Spacer(Modifier.weight(1f))
                // The displayed text comes entirely from StringFormatters.formatPriceBr, so the
                // preview's 180f is formatted there, and any change of format belongs in that
                // function.
                IdsTextLabel(text = StringFormatters.formatPriceBr(planValue),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM)
            }
        }
    }
}

@Preview
@Composable
fun Preview() {
    // The trailing lambda fills onClick, and since it is empty, taps in the preview do nothing.
    CardPlan(painterResource(R.drawable.landing_page_consortium_auto_base__consorcio_auto_outline),
        "anuncie Até Vender", 180f) {}
}
