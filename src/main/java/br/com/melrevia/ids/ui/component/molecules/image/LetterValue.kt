/*
 * Pairs a text string with the TextStyle used to render it.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.ui.text.TextStyle

internal data class LetterValue (
    val text: String,
    val textStyle: TextStyle
)
