/*
 * Holds nine in-out curves as List<Float> fields with no defaults; the type fixes no list size,
 * and Easign passes four numbers per curve.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class EasignInOut(
    val easeInOut: List<Float>,
    val easeInOutBack: List<Float>,
    val easeInOutCirc: List<Float>,
    val easeInOutCubic: List<Float>,
    val easeInOutExpo: List<Float>,
    val easeInOutQuad: List<Float>,
    val easeInOutQuart: List<Float>,
    val easeInOutQuint: List<Float>,
    val easeInOutSine: List<Float>,
)
