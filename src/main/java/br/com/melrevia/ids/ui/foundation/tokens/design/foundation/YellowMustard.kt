/*
 * Wraps a single read-only Compose Color that the constructor supplies.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class YellowMustard (
    val colorYellowMustard50: Color
)
