package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

/**
 * The three scale groups, from small to large.
 */
class ScaleGlobalIdl(
    val small: ScaleSmall,
    val medium: ScaleMedium,
    val large: ScaleLarge
)
