/*
 * Holds two read-only Compose Color shades, both given to the constructor.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class YellowMelrevia (
    val colorYellowMelrevia20: Color,
    val colorYellowMelrevia40: Color
)
