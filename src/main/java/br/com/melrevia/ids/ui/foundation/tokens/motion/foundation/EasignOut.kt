/*
 * Holds nine ease-out curves, each a List<Float>, all required at construction because none has a
 * default.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class EasignOut(
    val easeOut: List<Float>,
    val easeOutBack: List<Float>,
    val easeOutCirc: List<Float>,
    val easeOutCubic: List<Float>,
    val easeOutExpo: List<Float>,
    val easeOutQuad: List<Float>,
    val easeOutQuart: List<Float>,
    val easeOutQuint: List<Float>,
    val easeOutSine: List<Float>,
)
