/*
 * Holds nine read-only Float rotation values for the left side. The names carry numbers, but every
 * value comes from whoever constructs the instance.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class RotationLeft(
    val rotationLeft30: Float,
    val rotationLeft60: Float,
    val rotationLeft90: Float,
    val rotationLeft135: Float,
    val rotationLeft180: Float,
    val rotationLeft225: Float,
    val rotationLeft270: Float,
    val rotationLeft315: Float,
    val rotationLeft360: Float
)
