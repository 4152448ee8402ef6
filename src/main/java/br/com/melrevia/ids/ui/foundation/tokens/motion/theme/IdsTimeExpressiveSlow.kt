package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Same shape as the moderate group: base, input and output durations as Long.
 */
class IdsTimeExpressiveSlow(

    /**
     * Lento 500ms
     *
     */
    val idsTimeExpressiveSlow: Long,

    /**
     * Lento ações 800ms
     *
     */
    val idsTimeExpressiveSlowInput: Long,

    /**
     * Lento saídas 700ms
     *
     */
    val idsTimeExpressiveSlowOutput: Long
)
