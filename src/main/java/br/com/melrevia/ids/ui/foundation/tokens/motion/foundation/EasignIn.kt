/*
 * Holds nine ease-in curves as List<Float> fields; the type fixes no list size, so Easign supplies
 * four numbers each.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class EasignIn(
    val easeIn: List<Float>,
    val easeInBack: List<Float>,
    val easeInCirc: List<Float>,
    val easeInCubic: List<Float>,
    val easeInExpo: List<Float>,
    val easeInQuad: List<Float>,
    val easeInQuart: List<Float>,
    val easeInQuint: List<Float>,
    val easeInSine: List<Float>,
)
