/*
 * Holds nine read-only Float rotation values for the right side. The names carry numbers, but
 * every value comes from whoever constructs the instance.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class RotationRight(
    val rotationRight30: Float,
    val rotationRight60: Float,
    val rotationRight90: Float,
    val rotationRight135: Float,
    val rotationRight180: Float,
    val rotationRight225: Float,
    val rotationRight270: Float,
    val rotationRight315: Float,
    val rotationRight360: Float
)
