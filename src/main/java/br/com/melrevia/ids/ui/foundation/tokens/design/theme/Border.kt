/*
 * Holds three border Colors, soft, medium and strong, all of them read-only.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Border (
    val idsColorBorderSoft: Color,
    val idsColorBorderMedium: Color,
    val idsColorBorderStrong: Color
)
