/*
 * Holds the small size steps, from 10 to 26 in twos; Size sets each field equal to its suffix.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Small(
    val sizeSmall10: Float,
    val sizeSmall12: Float,
    val sizeSmall14: Float,
    val sizeSmall16: Float,
    val sizeSmall18: Float,
    val sizeSmall20: Float,
    val sizeSmall22: Float,
    val sizeSmall24: Float,
    val sizeSmall26: Float
)
