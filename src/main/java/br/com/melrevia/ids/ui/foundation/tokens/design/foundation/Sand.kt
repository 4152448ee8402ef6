/*
 * Holds seven sand shades from 10 to 90, skipping 40 and 60, as Compose colors.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class Sand(
    val colorSand10: Color,
    val colorSand20: Color,
    val colorSand30: Color,
    val colorSand50: Color,
    val colorSand70: Color,
    val colorSand80: Color,
    val colorSand90: Color
)
