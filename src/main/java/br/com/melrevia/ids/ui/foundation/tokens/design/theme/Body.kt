/*
 * Holds two read-only Compose Colors for body text, both set at construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

class Body (
    val idsColorTextBody01: Color,
    val idsColorTextBody02: Color
)
