/*
 * Holds the mid-range size steps from 28 to 60. Size sets each field to the number at the end of
 * its name.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Medium(
    val sizeMedium28: Float,
    val sizeMedium30: Float,
    val sizeMedium32: Float,
    val sizeMedium36: Float,
    val sizeMedium40: Float,
    val sizeMedium44: Float,
    val sizeMedium48: Float,
    val sizeMedium52: Float,
    val sizeMedium56: Float,
    val sizeMedium60: Float
)
