/*
 * Holds the black and white colors that Color.globalIdl supplies.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class BlackAndWhite(
    val colorBlack: Color,
    val colorWhite: Color
)
