/*
 * Combines one AlertViewType for each of neutral, success and error with the end icon, background
 * and text colors stored once.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.ui.graphics.Color
import br.com.melrevia.ids.ui.util.IdsIconsData

internal data class AlertViewStyle(
    val neutral: AlertViewType,
    val success: AlertViewType,
    val error: AlertViewType,
    val iconEnd: IdsIconsData,
    val backgroundColor: Color,
    val labelColor: Color,
    val bodyColor: Color
)
