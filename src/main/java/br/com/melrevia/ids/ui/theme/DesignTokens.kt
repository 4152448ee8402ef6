/*
 * Supplies design tokens through composition: a static local whose default is the light melreVia
 * set, and a builder that picks a set from a theme and a dark flag. IdsTheme calls the builder and
 * provides its result to the local, which components read through Theme.design.
 */
package br.com.melrevia.ids.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaColors
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaColorsDarkMode
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaLayout
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaOpacity
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaSize
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaSpacing
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.extendedMelreviaTextStyle

/**
 * Fallback when no IdsTheme is above the caller: the light melreVia tokens. Being static, a newly
 * provided value recomposes the whole provided subtree.
 */
val LocalDesignSystemTokenDesign =
    staticCompositionLocalOf<Design> {
        Design(
            colors = extendedMelreviaColors,
            textStyle = extendedMelreviaTextStyle,
            size = extendedMelreviaSize,
            opacity = extendedMelreviaOpacity,
            layout = extendedMelreviaLayout,
            spacing = extendedMelreviaSpacing,
        )
    }

/**
 * Only the colors differ between modes; text style, size, opacity, layout and spacing are the same
 * objects in both results.
 */
fun extendedTokenDesign(
    mainTheme: MainTheme,
    darkTheme: Boolean,
): Design {
    // This when is exhaustive over MainTheme, so a new enum value will not compile until it has
    // its own branch.
    return when (mainTheme) {
        MainTheme.MELREVIA -> {
            val theme =
                Design(
                    colors = extendedMelreviaColors,
                    textStyle = extendedMelreviaTextStyle,
                    size = extendedMelreviaSize,
                    opacity = extendedMelreviaOpacity,
                    layout = extendedMelreviaLayout,
                    spacing = extendedMelreviaSpacing,
                )

            // For example, darkTheme = true yields extendedMelreviaColorsDarkMode, and false
            // yields the light theme built above; this inner return leaves the function directly.
            return if (darkTheme) {
                Design(
                    colors = extendedMelreviaColorsDarkMode,
                    textStyle = extendedMelreviaTextStyle,
                    size = extendedMelreviaSize,
                    opacity = extendedMelreviaOpacity,
                    layout = extendedMelreviaLayout,
                    spacing = extendedMelreviaSpacing,
                )
            } else {
                theme
            }
        }
    }
}
