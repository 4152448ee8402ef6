/*
 * Draws one tappable row of a terms list: a title label on the left and a grey right-arrow icon on
 * the right, with a soft divider below unless the row is marked last. The caller's modifier styles
 * the inner row, while clicks are handled by the surrounding surface, so any padding the caller
 * passes lies inside the tappable area.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.Grey

/**
 * When onClick is null the row still renders but cannot be tapped.
 */
@Composable
fun TermsComponent(
    modifier: Modifier = Modifier,
    title: String,
    last: Boolean,
    onClick: (() -> Unit)? = null
) {
    // Clicking is disabled when no callback is given, and the empty lambda only satisfies the
    // non-null onClick parameter, since a disabled clickable never calls it.
    Surface(
        modifier = Modifier.clickable(enabled = onClick != null, onClick = onClick ?: {})
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the arrow to the far end of the full-width row, however short
            // the title is.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IdsTextLabel(
                    text = title,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
                // A null contentDescription marks the arrow as decorative, so screen readers
                // announce only the title; the 8dp start gap keeps a long title from touching it.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_grey),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(16.dp)
                        .height(16.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(Grey)
                )
            }
            // For a list of three rows, passing last = true only on the third gives two dividers
            // and no trailing line.
            if (!last) {
                // The 20dp top padding sets the gap between the row and its divider.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT),
                    modifier = Modifier.padding(top = 20.dp)
                )
            }
        }
    }
}
