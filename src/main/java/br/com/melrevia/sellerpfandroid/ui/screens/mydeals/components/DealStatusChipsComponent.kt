/*
 * Shows a deal status as a small outlined chip. One fixed status-to-color table chooses the color
 * for both the rounded border and the label text. The label is shown in lowercase.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.BlueAlert
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.NeutralBlack
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.RedAlert
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.ValidGreen

@Composable
fun DealStatusChipComponent(
    dealStatus: String
) {
    // Matching is exact and case-sensitive, including the accent in "em análise". Any other value,
    // even a differently cased known status, falls through to BlueAlert.
    val borderColorText = when (dealStatus) {
        "ativo" -> {
            ValidGreen
        }
        "incompleto" -> {
            NeutralBlack
        }
        "em análise" -> {
            // "em análise" and "expirado" share RedAlert, so the chip alone does not tell these
            // two statuses apart.
            RedAlert
        }
        "expirado" -> {
            RedAlert
        }
        else -> BlueAlert
    }
    // The Box has no size of its own, so the 0.5dp border with 6dp corners wraps the padded row
    // closely.
    Box(
        modifier = Modifier.border(
            width = 0.5.dp,
            color = borderColorText,
            shape = RoundedCornerShape(6.dp)
        )
    ) {
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp, bottom = 4.dp, end = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This repeats the border's table, so the text color matches the border. Editing only
            // one of the two tables would make them differ.
            val color = when (dealStatus) {
                "ativo" -> {
                    ValidGreen
                }
                "incompleto" -> {
                    NeutralBlack
                }
                "em análise" -> {
                    RedAlert
                }
                "expirado" -> {
                    RedAlert
                }
                else -> BlueAlert
            }
            // The color was picked from the original string before lowercasing. So "ATIVO" is
            // shown as "ativo" but is drawn in BlueAlert, not ValidGreen.
            Text(
                text = dealStatus.lowercase(),
                fontSize = 12.sp,
                color = color,
            )
        }
    }
}
