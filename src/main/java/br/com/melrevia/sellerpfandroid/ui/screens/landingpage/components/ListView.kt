/*
 * Draws one list row of fixed height: a small icon followed by a text label, with an optional soft
 * neutral divider underneath. A preview shows the row without its divider. The outer column sets
 * the height and centers its content. The inner row takes whatever height the divider leaves.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R

/**
 * The caller's modifier comes first in the chain, and full width and an 80dp height are then added
 * after it.
 */
@Composable
fun ListView(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String,
    hasDivider: Boolean = true
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives the row all the column height the divider does not use. This keeps the
        // divider at the bottom edge, with the icon and label centered in the space above it. With
        // hasDivider false, the row spans the whole 80dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is fixed at 20dp tall, and FillHeight scales its width to keep the image's
            // aspect ratio. Its content description is the painter's toString() output.
            Image(
                modifier = Modifier.height(20.dp),
                painter = image,
                contentDescription = image.toString(),
                contentScale = ContentScale.FillHeight,
            )
            // Fixed 16dp gap between the icon and the label.
            Spacer(modifier = Modifier.width(16.dp))
            IdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                text = text,
                stateType = IdsTextLabelStateType.VARIANT,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.SMALL,
            )
        }
        // The divider is drawn by default and is left out only when the caller passes false.
        if (hasDivider) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(
                    opacity = IdsDividerNeutralOpacityType.SOFT
                )
            )
        }
    }
}

/**
 * The preview turns the divider off, so the row fills the full 80dp height.
 */
@Preview
@Composable
fun PreviewListView() {
    ListView(
        image = painterResource(R.drawable.landing_page_checkbox_checked_base),
        text = "Você cadastra os dados do seu carro e envia as fotos que deseja em poucos minutos",
        hasDivider = false
    )
}
