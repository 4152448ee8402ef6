/*
 * Holds three shimmer background gradients: a default one, plus variants named for light and dark
 * surfaces.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class BackgroundsShimmer (
    val idsColorBgShimmerGradient: GradientColorsStartEnd,
    val idsColorBgShimmerGradientOnLight: GradientColorsStartEnd,
    val idsColorBgShimmerGradientOnDark: GradientColorsStartEnd
)
