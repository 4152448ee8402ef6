package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Same base, input and output shape. Per the docs, input (275ms) is longer than output (250ms).
 */
class IdsTimeProductiveModerate(

    /**
     * Moderada 200ms
     *
     */
    val idsTimeProductiveModerate: Long,

    /**
     * Moderada ação 275ms
     *
     */
    val idsTimeProductiveModerateInput: Long,

    /**
     * Moderada saídas 250ms
     *
     */
    val idsTimeProductiveModerateOutput: Long
)
