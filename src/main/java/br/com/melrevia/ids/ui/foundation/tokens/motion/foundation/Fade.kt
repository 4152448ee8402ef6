/*
 * Holds the single shared fade pair, with fade100 at 1.0f and fade0 at 0.0f.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

object Fade {
    val globalIdl: FadeGlobalIdl = FadeGlobalIdl(
        fade100 = 1.0f,
        fade0 = 0.0f
    )
}
