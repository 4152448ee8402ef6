/*
 * Holds a second five-shade orange palette as Compose colors, using the same 20 through 70 shade
 * steps as the other orange class.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class OrangeMelrevia(
    val colorOrangeMelrevia20: Color,
    val colorOrangeMelrevia40: Color,
    val colorOrangeMelrevia50: Color,
    val colorOrangeMelrevia60: Color,
    val colorOrangeMelrevia70: Color
)
