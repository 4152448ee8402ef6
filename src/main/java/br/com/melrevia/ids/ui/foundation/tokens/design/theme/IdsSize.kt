/*
 * Bundles corner radius, border width, padding and general size groups.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class IdsSize(
    val cornerRadius: CornerRadius,
    val borderWidth: BorderWidth,
    val padding: Padding,
    val general: General
)
