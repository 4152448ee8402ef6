/*
 * Plugs into Compose text fields as a VisualTransformation, handing each filter call to maskFilter
 * and returning its TransformedText as is.
 */
package br.com.melrevia.searchpfandroid.core.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ZipCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return maskFilter(text)
    }
}
