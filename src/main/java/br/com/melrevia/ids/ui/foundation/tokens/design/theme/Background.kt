/*
 * Groups the base, variant and brand background colors. The brand gradient is held as a
 * GradientColorsStartEnd rather than as a single Color.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Background (
    val idsColorBgBase: Color,
    val idsColorBgVariant01: Color,
    val idsColorBgBrandPrimary: Color,
    val idsColorBgBrandSecondary: Color,
    val idsColorBgBrandGradient: GradientColorsStartEnd
)
