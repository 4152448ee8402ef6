/*
 * Groups expressive durations into moderate and slow sets of base, input and output times, plus
 * one looping time.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class IdsTimeExpressive(

    /**
     * Moderada
     *
     */
    val moderate: IdsTimeExpressiveModerate,

    /**
     * Lento
     *
     */
    val slow: IdsTimeExpressiveSlow,

    /**
     * Repetição
     *
     */
    val looping: IdsTimeExpressiveLooping
)
