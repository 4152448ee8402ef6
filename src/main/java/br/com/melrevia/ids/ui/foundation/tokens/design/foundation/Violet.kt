/*
 * Wraps a single Compose Color that is supplied at construction and cannot change afterwards.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class Violet (
    val colorViolet50: Color
)
