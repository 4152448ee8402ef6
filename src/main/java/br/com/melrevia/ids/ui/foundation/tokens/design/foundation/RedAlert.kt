/*
 * Holds two red alert shades, 50 and 70, as Compose colors.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class RedAlert(
    val colorRedAlert50: Color,
    val colorRedAlert70: Color
)
