/*
 * Wraps the single Long duration used for expressive looping motion.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class IdsTimeExpressiveLooping(

    /**
     * Loop
     *
     */
    val idsTimeExpressiveLoop: Long
)
