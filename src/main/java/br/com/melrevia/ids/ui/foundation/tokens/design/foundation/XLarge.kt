/*
 * Groups ten Float size values into one immutable object. The class adds no units, ranges or
 * checks, so callers decide how each float is interpreted.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class XLarge (
    val sizeXLarge104: Float,
    val sizeXLarge108: Float,
    val sizeXLarge112: Float,
    val sizeXLarge116: Float,
    val sizeXLarge120: Float,
    val sizeXLarge124: Float,
    val sizeXLarge128: Float,
    val sizeXLarge132: Float,
    val sizeXLarge136: Float,
    val sizeXLarge140: Float
)
