package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

/**
 * ids.color.text.heading.* — text.heading tokens class
 */
class Heading(
    val idsColorTextHeading01: Color,
    val idsColorTextHeading02: Color
)
