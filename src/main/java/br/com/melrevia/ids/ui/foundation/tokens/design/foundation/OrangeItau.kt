/*
 * Holds five shades of one orange palette as Compose colors, keyed by shade number; every shade
 * must be supplied.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class OrangeItau(
    val colorOrangeItau20: Color,
    val colorOrangeItau40: Color,
    val colorOrangeItau50: Color,
    val colorOrangeItau60: Color,
    val colorOrangeItau70: Color
)
