/*
 * Draws a tappable filter chip: a rounded, bordered box holding a label and, when the count is
 * nonzero, a circular badge showing that count. Every color is picked by checking isActive first
 * and isEmpty second, so an active chip looks the same whether or not it is empty. Taps go
 * straight to onClick with no ripple shown. The caller owns the selected state and passes it back
 * in as isActive.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.BlueAlert
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.Grey
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.NeutralBlack

@Composable
fun DealsFilterChipsComponent(
    chipName: String,
    deals: Int,
    isActive: Boolean,
    isEmpty: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; paired with indication = null below,
    // clicks give no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    val backgroundColor = when {
        isActive -> BlueAlert
        else -> Color.White
    }

    // With isActive and isEmpty both true, the first branch wins and the border is white; an
    // inactive empty chip gets a NeutralBlack border.
    val borderColor = when {
        isActive -> Color.White
        isEmpty -> NeutralBlack
        else -> BlueAlert
    }

    val chipNameColor = when {
        isActive -> Color.White
        isEmpty -> NeutralBlack
        else -> BlueAlert
    }

    val dealsColor = when {
        isActive -> Color.White
        isEmpty -> Grey
        else -> BlueAlert
    }

    // Badge text contrasts with the badge fill: BlueAlert on white when active, and white on Grey
    // or BlueAlert otherwise.
    val dealsTextColor = when {
        isActive -> BlueAlert
        isEmpty -> Color.White
        else -> Color.White
    }

    // Padding comes before background and border, so the 12 dp end gap sits outside the drawn chip
    // yet still takes clicks. RoundedCornerShape(12) means 12 percent corners.
    Box(
        modifier = Modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(end = 12.dp)
            .background(backgroundColor, RoundedCornerShape(12))
            .border(width = 1.dp, color = borderColor, RoundedCornerShape(12))
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = chipName,
                color = chipNameColor,
                modifier = Modifier.padding(end = if (deals != 0) 8.dp else 0.dp)
            )

            // A count of zero hides the badge; any other value, negatives included, shows it.
            if (deals != 0) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(dealsColor)
                ) {
                    Text(
                        text = "$deals",
                        color = dealsTextColor,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(start = 6.dp, end = 6.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}
