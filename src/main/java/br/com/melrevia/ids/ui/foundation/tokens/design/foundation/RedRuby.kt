/*
 * Holds two ruby red shades, 50 and 60, as Compose colors.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class RedRuby(
    val colorRedRuby50: Color,
    val colorRedRuby60: Color
)
