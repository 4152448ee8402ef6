package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Repeat counts are plain Ints with no bounds applied. "None" and "infinite" exist only as the
 * values passed in.
 */
class IdsRepeat(

    /**
     * Nenhuma
     *
     * Diminui a repetição do movimento ao valor atual
     */
    val idsRepeatGeneralNone: Int,

    /**
     * 1x
     *
     * Reproduz o movimento uma vez
     */
    val idsRepeatGeneral1x: Int,

    /**
     * 2x
     *
     * Reproduz o movimento duas vezes
     */
    val idsRepeatGeneral2x: Int,

    /**
     * 4x
     *
     * Reproduz o movimento quatro vezes
     */
    val idsRepeatGeneral4x: Int,

    /**
     * 8x
     *
     * Reproduz o movimento oito vezes
     */
    val idsRepeatGeneral8x: Int,

    /**
     * Infinita
     *
     * Reproduz o movimento infinitamente
     */
    val idsRepeatGeneralInfinite: Int
)
