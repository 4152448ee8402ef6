/*
 * Holds two purple shades, 50 and 70, as Compose colors.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class PurpleMelrevia(
    val colorPurpleMelrevia50: Color,
    val colorPurpleMelrevia70: Color
)
