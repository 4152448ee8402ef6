/*
 * Holds four Float gradient direction values, for right, bottom left, bottom and bottom right, as
 * given by the caller.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class DirectionGradient(
    val gradientDirectionRight: kotlin.Float,
    val gradientDirectionBottomLeft: kotlin.Float,
    val gradientDirectionBottom: kotlin.Float,
    val gradientDirectionBottomRight: kotlin.Float
)
