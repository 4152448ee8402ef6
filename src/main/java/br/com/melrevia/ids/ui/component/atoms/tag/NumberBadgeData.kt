/*
 * Holds the text styles for a number badge's small and medium sizes, plus its background color.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

import androidx.compose.ui.graphics.Color

internal class NumberBadgeData(
    val small: NumberBadgeTextStyleData,
    val medium: NumberBadgeTextStyleData,
    val background: Color,
)
