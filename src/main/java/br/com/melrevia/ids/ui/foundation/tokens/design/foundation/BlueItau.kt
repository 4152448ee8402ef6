/*
 * Holds the BlueItau shades 20 and 50 that Color.globalIdl supplies.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class BlueItau(
    val colorBlueItau20: Color,
    val colorBlueItau50: Color
)
