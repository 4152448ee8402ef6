/*
 * Holds an opacity animation's starting and ending values as Floats.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class OpacityStartEnd(
    val startOpacity: Float,
    val endOpacity: Float
)
