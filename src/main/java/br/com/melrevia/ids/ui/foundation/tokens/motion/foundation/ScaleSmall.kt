/*
 * Holds five read-only Float values for the small tier, which Scale sets from 0.0f to 0.2f.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class ScaleSmall(
    val scaleSmallNone: Float,
    val scaleSmall5: Float,
    val scaleSmall10: Float,
    val scaleSmall15: Float,
    val scaleSmall20: Float
)
