/*
 * Holds two read-only Float fade values. As a plain class, two instances compare equal only when
 * they are the same object.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class FadeGlobalIdl(
    val fade100: Float,
    val fade0: Float
)
