/*
 * Renders one row of a deal's details that shows the vehicle plate. On the left, a fixed-size
 * plate icon sits beside two stacked labels whose text comes from string resources. On the right
 * is the deal's plate, passed through StringFormatters.formatPlate. The composable reads only
 * deal.vehicle.plate and holds no state of its own.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

@Composable
fun PlateComponent(
    deal: Deal,
) {

    // SpaceBetween pushes the icon-and-labels group to the start edge and the plate text to the
    // end edge, leaving any spare width between them. CenterVertically lines the single plate
    // label up with the middle of the two-line group.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription gives accessibility services no text for this icon.
            // Because padding comes before width, the image is 28 by 28 dp and the 16 dp gap lies
            // after it, so the icon takes 44 dp across.
            Image(
                painter = painterResource(id = R.drawable.ic_plate),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(28.dp)
                    .height(28.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The two stacked labels differ only in text, state type and size: VARIANT at
                // MEDIUM on top, BASE at SMALL below.
                IdsTextLabel(
                    text = stringResource(id = R.string.plate),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
                IdsTextLabel(
                    text = stringResource(id = R.string.hideon_deal),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL
                )
            }
        }
        // toString is applied to the formatter's result, so the row shows that result's string
        // form at its end edge.
        IdsTextLabel(
            text = StringFormatters.formatPlate(deal.vehicle.plate).toString(),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM
        )
    }
}
