/*
 * Root of the duration tokens, split into productive and expressive groups.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class IdsTime(

    /**
     * Produtivo
     *
     */
    val productive: IdsTimeProductive,

    /**
     * Expressivo
     *
     */
    val expressive: IdsTimeExpressive
)
