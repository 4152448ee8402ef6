/*
 * Shows two full-width rows, each pairing a caption at the start with a value at the far end,
 * using the design system's text labels. The first row uses medium neutral text, while the second
 * uses small text and styles its value as positive. The two Rows are emitted as siblings with no
 * container of their own, so how they stack depends on the caller's layout.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

@Composable
fun ChassiComponent(
    deal: Deal,
    navController: NavController,
) {
    // fillMaxWidth is needed for SpaceBetween to push the labels to opposite edges, because a row
    // sized to its content would have no free space to spread.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IdsTextLabel(
            text = stringResource(R.string.chassi_last_numbers),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM
        )
        // As the last child, SpaceBetween places this label at the trailing edge.
        IdsTextLabel(
            text = "543215",
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM
        )
    }

    // Uses the same arrangement as the first row, so captions and values line up along the same
    // two edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IdsTextLabel(
            text = stringResource(R.string.hide_on_deal),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL
        )
        // The 4.dp top padding makes this label's slot taller, and CenterVertically centers that
        // slot, so the text sits about 2.dp lower than the caption.
        IdsTextLabel(
            text = stringResource(R.string.checked),
            style = IdsTextLabelStyle.Positive,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL,
            modifier = Modifier.padding(top = 4.dp)
        )
    }

}
