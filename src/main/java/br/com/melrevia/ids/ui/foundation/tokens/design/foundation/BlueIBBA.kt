/*
 * Holds the BlueIBBA shades 50 and 70 that Color.globalIdl supplies.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class BlueIBBA(
    val colorBlueIBBA50: Color,
    val colorBlueIBBA70: Color
)
