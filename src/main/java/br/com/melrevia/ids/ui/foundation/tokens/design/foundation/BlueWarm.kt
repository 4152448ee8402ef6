/*
 * Holds the BlueWarm shades 50 and 70 that Color.globalIdl supplies.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class BlueWarm(
    val colorBlueWarm50: Color,
    val colorBlueWarm70: Color
)
