/*
 * Holds ten read-only Float values for the large tier, which Scale fills from 0.55f up to 1.0f.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class ScaleLarge(
    val scaleLarge55: Float,
    val scaleLarge60: Float,
    val scaleLarge65: Float,
    val scaleLarge70: Float,
    val scaleLarge75: Float,
    val scaleLarge80: Float,
    val scaleLarge85: Float,
    val scaleLarge90: Float,
    val scaleLarge95: Float,
    val scaleLarge100: Float
)
