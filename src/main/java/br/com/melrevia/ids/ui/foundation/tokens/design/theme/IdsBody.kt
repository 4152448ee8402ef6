package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

/**
 * ids.text.style.body.* — IDS body text styles token class.
 */
class IdsBody(
    val idsTextStyleBody01Regular: TextStyle,
    val idsTextStyleBody01Bold: TextStyle,
    val idsTextStyleBody02Regular: TextStyle,
    val idsTextStyleBody02Bold: TextStyle,
    val idsTextStyleCaptionRegular: TextStyle,
    val idsTextStyleCaptionBold: TextStyle,
)
