/*
 * Holds three border widths as plain Floats, with no unit or range checks.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class BorderWidth (
    val idsSizeBorderSmall: Float,
    val idsSizeBorderMedium: Float,
    val idsSizeBorderLarge: Float
)
