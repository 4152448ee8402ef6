package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Each scale token pairs a start scale with an end scale.
 */
class IdsScale(

    /**
     * Geral em
     *
     */
    val idsScaleGeneralUp: ScaleStartEnd,

    /**
     * Geral fora
     *
     */
    val idsScaleGeneralDown: ScaleStartEnd,

    /**
     * Divisor de entradas em
     *
     */
    val idsScaleDividerInputIn: ScaleStartEnd
)
