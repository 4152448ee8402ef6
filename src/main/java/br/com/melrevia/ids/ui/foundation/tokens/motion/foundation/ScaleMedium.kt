/*
 * Holds six read-only Float values for the medium tier, set from 0.25f to 0.5f in Scale.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class ScaleMedium(
    val scaleMedium25: Float,
    val scaleMedium30: Float,
    val scaleMedium35: Float,
    val scaleMedium40: Float,
    val scaleMedium45: Float,
    val scaleMedium50: Float
)
