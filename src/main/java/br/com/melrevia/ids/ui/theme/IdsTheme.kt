/*
 * Wraps content in the MELREVIA design and motion tokens, then in a MaterialTheme, so everything
 * inside can read the tokens through Theme.
 */
package br.com.melrevia.ids.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * darkTheme follows the system setting unless passed. Only the MELREVIA theme is ever provided
 * here.
 */
@Composable
fun IdsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalDesignSystemTokenDesign provides
            extendedTokenDesign(
                MainTheme.MELREVIA,
                darkTheme,
            ),
        LocalDesignSystemTokenMotion provides
            extendedTokenMotion(
                MainTheme.MELREVIA,
            ),
    ) {
        // No colors, typography or shapes are passed, so Material keeps its own defaults, separate
        // from the melreVia tokens.
        MaterialTheme(content = content)
    }
}
