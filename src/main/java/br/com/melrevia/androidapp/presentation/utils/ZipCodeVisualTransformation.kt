/*
 * Adapts how a text field's value is displayed by handing each filter call to maskFilter, whose
 * TransformedText supplies both display text and offset mapping.
 */
package br.com.melrevia.androidapp.presentation.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ZipCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return maskFilter(text)
    }
}
