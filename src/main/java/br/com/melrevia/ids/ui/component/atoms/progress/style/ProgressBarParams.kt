/*
 * Groups a progress bar's height, corner radius and start, end and base colors as read-only
 * values.
 */
package br.com.melrevia.ids.ui.component.atoms.progress.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ProgressBarParams(
    val heightBar: Dp,
    val radius: Dp,
    val startColor: Color,
    val endColor: Color,
    val baseColor: Color
)
