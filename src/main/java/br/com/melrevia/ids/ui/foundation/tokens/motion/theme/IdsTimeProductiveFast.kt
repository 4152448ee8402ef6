package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Base, input and output durations as Long. Per the docs, input (175ms) is the longest.
 */
class IdsTimeProductiveFast(

    /**
     * Rápida 100ms
     *
     */
    val idsTimeProductiveFast: Long,

    /**
     * Rápida ações 175ms
     *
     */
    val idsTimeProductiveFastInput: Long,

    /**
     * Rápida saídas 150ms
     *
     */
    val idsTimeProductiveFastOutput: Long
)
