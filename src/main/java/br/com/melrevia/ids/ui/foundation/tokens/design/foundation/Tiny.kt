/*
 * Holds the smallest size steps: zero, a half (0.5f), then whole steps 1 through 8, as set in
 * Size.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Tiny(
    val sizeTinyNone: Float,
    val sizeTinyHalf: Float,
    val sizeTiny1: Float,
    val sizeTiny2: Float,
    val sizeTiny3: Float,
    val sizeTiny4: Float,
    val sizeTiny5: Float,
    val sizeTiny6: Float,
    val sizeTiny7: Float,
    val sizeTiny8: Float
)
