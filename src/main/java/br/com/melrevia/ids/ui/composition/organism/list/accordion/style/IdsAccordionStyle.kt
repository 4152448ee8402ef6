/*
 * Closed set of four variants, each passing its own isTitleBold flag up to the shared
 * isHeadingBold property, so callers can read boldness without matching the variant; Icon adds an
 * icon code, while UserAvatar and BrandAvatar each add a Painter.
 */
package br.com.melrevia.ids.ui.composition.organism.list.accordion.style

import androidx.compose.ui.graphics.painter.Painter

sealed class IdsAccordionStyle(val isHeadingBold: Boolean) {
    data class Text(
        val isTitleBold: Boolean,
    ) : IdsAccordionStyle(isTitleBold)
    data class Icon(
        val iconCode: String,
        val isTitleBold: Boolean,
    ) : IdsAccordionStyle(isTitleBold)
    data class UserAvatar(
        val image: Painter,
        val isTitleBold: Boolean,
    ) : IdsAccordionStyle(isTitleBold)
    data class BrandAvatar(
        val image: Painter,
        val isTitleBold: Boolean,
    ) : IdsAccordionStyle(isTitleBold)
}
