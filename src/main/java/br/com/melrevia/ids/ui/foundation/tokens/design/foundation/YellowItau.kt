/*
 * Wraps one Compose Color that is set at construction and exposed as a read-only field.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

class YellowItau (
    val colorYellowItau20: Color
)
