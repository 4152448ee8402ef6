/*
 * Holds two read-only Compose Color shades, both fixed when the object is constructed.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class TurquoiseCold (
    val colorTurquoiseCold20: Color,
    val colorTurquoiseCold40: Color
)
