/*
 * Holds ten Float spacing steps set at construction; there is no field for 7x, 9x, 11x or 13x.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class IdsSpacing(
    val idsSpacing1x: Float,
    val idsSpacing2x: Float,
    val idsSpacing3x: Float,
    val idsSpacing4x: Float,
    val idsSpacing5x: Float,
    val idsSpacing6x: Float,
    val idsSpacing8x: Float,
    val idsSpacing10x: Float,
    val idsSpacing12x: Float,
    val idsSpacing14x: Float
)
