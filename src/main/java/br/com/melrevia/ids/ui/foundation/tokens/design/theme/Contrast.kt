/*
 * Holds four contrast Colors: one for light surfaces, one for dark surfaces and one for each of
 * the two brand surfaces.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Contrast (
    val idsColorContrastOnLight: Color,
    val idsColorContrastOnDark: Color,
    val idsColorContrastOnBrandPrimary: Color,
    val idsColorContrastOnBrandSecondary: Color
)
