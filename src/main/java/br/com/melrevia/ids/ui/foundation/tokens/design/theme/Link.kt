/*
 * Holds the two secondary link text colours as read-only values, set once by the constructor.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Link(
    idsColorTextLinkSecondaryBase: Color,
    idsColorTextLinkSecondaryVariant: Color,
) {
    val idsColorTextLinkSecondaryBase: Color = idsColorTextLinkSecondaryBase
    val idsColorTextLinkSecondaryVariant: Color = idsColorTextLinkSecondaryVariant
}
