package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Base, input and output durations as Long. The field docs give them in milliseconds.
 */
class IdsTimeExpressiveModerate(

    /**
     * Moderada 400ms
     *
     */
    val idsTimeExpressiveModerate: Long,

    /**
     * Moderada ações 475ms
     *
     */
    val idsTimeExpressiveModerateInput: Long,

    /**
     * Moderada saídas 450ms
     *
     */
    val idsTimeExpressiveModerateOutput: Long
)
