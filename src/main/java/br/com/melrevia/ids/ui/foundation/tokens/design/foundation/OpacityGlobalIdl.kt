/*
 * Holds nine opacity levels, which Opacity fills with fractions from 1f down to 0f. No field
 * exists for the 60 or 40 steps.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class OpacityGlobalIdl(
    val opacity100: Float,
    val opacity90: Float,
    val opacity80: Float,
    val opacity70: Float,
    val opacity50: Float,
    val opacity30: Float,
    val opacity20: Float,
    val opacity10: Float,
    val opacity0: Float
)
