/*
 * Gives components one entry point to the tokens of the nearest IdsTheme, or else to the defaults.
 */
package br.com.melrevia.ids.ui.theme

import androidx.compose.runtime.Composable

object Theme {
    val design: Design
        @Composable
        get() = LocalDesignSystemTokenDesign.current

    val motion: Motion
        @Composable
        get() = LocalDesignSystemTokenMotion.current
}
