/*
 * Supplies motion tokens through composition in the same way as the design tokens, but with no
 * dark variant. The static local defaults to the melreVia set, and extendedTokenMotion builds that
 * same set for IdsTheme to provide.
 */
package br.com.melrevia.ids.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaDelay
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaEasing
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaFade
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaRepeat
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaScale
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.extendedMelreviaTime

/**
 * Fallback when no IdsTheme is above the caller. It matches what extendedTokenMotion returns for
 * MELREVIA.
 */
val LocalDesignSystemTokenMotion =
    staticCompositionLocalOf<Motion> {
        Motion(
            delay = extendedMelreviaDelay,
            easing = extendedMelreviaEasing,
            fade = extendedMelreviaFade,
            repeat = extendedMelreviaRepeat,
            scale = extendedMelreviaScale,
            time = extendedMelreviaTime,
        )
    }

/**
 * Takes no dark flag, so motion is the same in both modes; each call builds a new Motion around
 * the same token objects.
 */
fun extendedTokenMotion(mainTheme: MainTheme): Motion {
    // Exhaustive over MainTheme, so a new enum value needs its own branch here to compile.
    return when (mainTheme) {
        MainTheme.MELREVIA -> {
            Motion(
                delay = extendedMelreviaDelay,
                easing = extendedMelreviaEasing,
                fade = extendedMelreviaFade,
                repeat = extendedMelreviaRepeat,
                scale = extendedMelreviaScale,
                time = extendedMelreviaTime,
            )
        }
    }
}
