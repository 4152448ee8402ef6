/*
 * Collects eleven Float corner radii, one for each component kind, including buttons, tags, Fab,
 * tooltips, cards, layouts and password code fields. Each value is stored exactly as passed in,
 * without any bounds or units being checked.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class CornerRadius (
    val idsSizeCornerRadiusButton: Float,
    val idsSizeCornerRadiusSmallButton: Float,
    val idsSizeCornerRadiusTags01: Float,
    val idsSizeCornerRadiusFab: Float,
    val idsSizeCornerRadiusTags02: Float,
    val idsSizeCornerRadiusTooltip: Float,
    val idsSizeCornerRadiusCard01: Float,
    val idsSizeCornerRadiusCard02: Float,
    val idsSizeCornerRadiusLayout01: Float,
    val idsSizeCornerRadiusLayout02: Float,
    val idsSizeCornerRadiusPasswordCode: Float
)
