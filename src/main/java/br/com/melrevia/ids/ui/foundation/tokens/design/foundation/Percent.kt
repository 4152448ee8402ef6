/*
 * Holds eleven fractional sizes in tenths. Size sets each field to its suffix over 100, so
 * sizePercent40 is 0.4f and sizePercent100 is 1f.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Percent(
    val sizePercent0: Float,
    val sizePercent10: Float,
    val sizePercent20: Float,
    val sizePercent30: Float,
    val sizePercent40: Float,
    val sizePercent50: Float,
    val sizePercent60: Float,
    val sizePercent70: Float,
    val sizePercent80: Float,
    val sizePercent90: Float,
    val sizePercent100: Float
)
