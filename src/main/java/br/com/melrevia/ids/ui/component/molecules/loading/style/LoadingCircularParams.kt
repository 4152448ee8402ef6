/*
 * Groups the values used to draw one circular loader: outer diameter, stroke widths, foreground
 * and background colors, and the inner icon's circle radius list, stroke, size and contrast state.
 */
package br.com.melrevia.ids.ui.component.molecules.loading.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType

class LoadingCircularParams(
    val diameter: Dp,
    val color: Color,
    val backgroundColor: Color,
    val strokeBorder: Dp,
    val iconCircleRadius: List<Float>,
    val iconStrokeBorder: Dp,
    val iconSize: IdsIconsSizeType,
    val iconState: IdsIconTypeContrastState
)
