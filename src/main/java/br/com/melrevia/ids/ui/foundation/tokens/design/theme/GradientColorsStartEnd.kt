package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.GradientStyle

/**
 * Gradient token: start and end colors with their positions, direction and style.
 */
class GradientColorsStartEnd(
    val startColor: Color,
    val startPosition: Float,
    val endColor: Color,
    val endPosition: Float,
    val direction: Float,
    val style: GradientStyle
)
