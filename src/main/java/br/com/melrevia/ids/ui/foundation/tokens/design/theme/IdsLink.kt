/*
 * Holds nine link TextStyle values, three weights each for BodyLink01, BodyLink02 and CaptionLink,
 * set once in the constructor.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every field has the same type, so positional callers must keep this exact order.
 */
class IdsLink(
    val idsTextStyleBodyLink01Regular: TextStyle,
    val idsTextStyleBodyLink01bold: TextStyle,
    val idsTextStyleBodyLink01Xbold: TextStyle,
    val idsTextStyleBodyLink02Regular: TextStyle,
    val idsTextStyleBodyLink02Bold: TextStyle,
    val idsTextStyleBodyLink02Xbold: TextStyle,
    val idsTextStyleCaptionLinkRegular: TextStyle,
    val idsTextStyleCaptionLinkBold: TextStyle,
    val idsTextStyleCaptionLinkXbold: TextStyle
)
