package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

/**
 * ids.color.text.highlight.* — text.highlight tokens class
 */
class Highlight(
    val idsColorTextHighlight: Color
)
