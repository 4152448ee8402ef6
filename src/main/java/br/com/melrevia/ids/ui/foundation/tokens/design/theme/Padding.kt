package br.com.melrevia.ids.ui.foundation.tokens.design.theme

/**
 * Password-code padding. extendedMelreviaSize sets both sides to sizeTiny8.
 */
class Padding(
    idsSizePaddingPasswordCodeTopDown: Float,
    idsSizePaddingPasswordCodeLeftRight: Float,
) {
    val idsSizePaddingPasswordCodeTopDown: Float = idsSizePaddingPasswordCodeTopDown
    val idsSizePaddingPasswordCodeLeftRight: Float = idsSizePaddingPasswordCodeLeftRight
}
