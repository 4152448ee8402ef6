/*
 * Shows a text field's number as Brazilian currency text while the stored text stays raw. A comma
 * in the text is read as the decimal point, and the value is rendered with dot grouping and two
 * decimals, so "1234,5" shows as "1.234,50".
 */
package br.com.melrevia.sellerpfandroid.ui.utils.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MoneyFormatTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val symbols = DecimalFormatSymbols(Locale("pt", "BR"))
        symbols.groupingSeparator = '.'
        symbols.decimalSeparator = ','
        val formatter = DecimalFormat("#,##0.00", symbols)
        var outputText = ""
        if (text.text.isNotEmpty()) {
            val formatted = formatter.format(
                (text.text.replace(",", ".").toDouble())
            )
            outputText = formatted
        }
        // Every offset maps to the end of the other text, so the cursor always sits after the last
        // character.
        val moneyOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = outputText.length
            override fun transformedToOriginal(offset: Int): Int = text.length
        }
        return TransformedText(AnnotatedString(outputText), moneyOffsetTranslator)
    }
}
