/*
 * Holds the base and variant Colors for disabled actions, and both stay fixed after construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Disabled (
    val idsColorActionDisabledBase: Color,
    val idsColorActionDisabledVariant: Color
)
