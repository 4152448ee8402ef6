/*
 * Holds four Compose TextStyle values, one per icon size, fixed at construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

class IdsIcons(
    val idsTextStyleIconSmall: TextStyle,
    val idsTextStyleIconMedium: TextStyle,
    val idsTextStyleIconLarge: TextStyle,
    val idsTextStyleIconXlarge: TextStyle
)
