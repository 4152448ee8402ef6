package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Start and end scale, stored as given with no range checks.
 */
class ScaleStartEnd(
    val startScale: Float,
    val endScale: Float
)
