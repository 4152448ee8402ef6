/*
 * Groups productive durations into fast and moderate sets of three times each.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class IdsTimeProductive(

    /**
     * Rápida
     *
     */
    val fast: IdsTimeProductiveFast,

    /**
     * Moderada
     *
     */
    val moderate: IdsTimeProductiveModerate
)
