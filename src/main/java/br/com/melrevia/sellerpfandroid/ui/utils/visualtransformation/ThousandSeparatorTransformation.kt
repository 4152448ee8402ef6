/*
 * Adds grouping separators to a numeric text field's display, using the device's default locale.
 * The integer part is parsed, truncated to a Long and regrouped, and then everything from the
 * original decimal separator onward is appended unchanged. In an English locale, "1234.5" shows as
 * "1,234.5".
 */
package br.com.melrevia.sellerpfandroid.ui.utils.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.DecimalFormat
import java.text.NumberFormat

class ThousandSeparatorTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val symbols = DecimalFormat()
        val decimalSeparator = symbols.decimalFormatSymbols.decimalSeparator
        var out = ""

        if (text.text.isNotEmpty()) {
            out += NumberFormat.getIntegerInstance().format(text.text.replace(decimalSeparator, '.').toDouble().toLong())
            if (text.text.contains(decimalSeparator)) {
                val decimalPosition = text.text.indexOf(decimalSeparator)
                val afterDecimalPosition = text.text.substring(decimalPosition)
                if (afterDecimalPosition.isNotEmpty()) {
                    out += afterDecimalPosition
                }
            }
        }

        // Inserted separators shift character positions, so every offset is mapped to the end,
        // which keeps the cursor after the last character.
        val numberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = out.length
            override fun transformedToOriginal(offset: Int): Int = text.length
        }

        return TransformedText(text = AnnotatedString(out), offsetMapping = numberOffsetTranslator)
    }
}
