/*
 * Holds five Float opacity levels; the class enforces no range.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class IdsOpacity(
    val idsOpacityEmpty: Float,
    val idsOpacitySoft: Float,
    val idsOpacityMedium: Float,
    val idsOpacityStrong: Float,
    val idsOpacityNone: Float
)
