/*
 * Shows the raw digits typed into a field as a Brazilian-real amount behind a colored "R$ "
 * prefix, while the stored text stays unchanged. filter builds the display text: with decimals, it
 * groups the integer digits and pads the decimal digits; without them, it formats a whole number
 * through a pt-BR currency formatter. It then attaches one of two offset mappings. One pins the
 * cursor to the end, and the other converts positions by counting digits and mask characters.
 */
package br.com.melrevia.ids.ui.composition.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class InputCurrencyVisualTransformation(
    private val fixedCursorAtTheEnd: Boolean = true,
    private val numberOfDecimals: Int = 2,
    private val symbolCurrencyColor: Color,
    private val allowDecimals: Boolean
) : VisualTransformation {
    /**
     * Taken from the default locale once, when the transformation is created.
     */
    private val symbols: DecimalFormatSymbols = DecimalFormat().decimalFormatSymbols
    private val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))

    override fun filter(text: AnnotatedString): TransformedText {
        // Determinar o separador de milhar e o separador decimal com base no idioma padrão do sistema
        val thousandsSeparator = if (Locale.getDefault().language == Locale.US.language) {
            symbols.decimalSeparator
        } else {
            symbols.groupingSeparator
        }

        val decimalSeparator = if (Locale.getDefault().language == Locale.US.language) {
            symbols.groupingSeparator
        } else {
            symbols.decimalSeparator
        }

        val zeroDigit = symbols.zeroDigit

        val inputValue = text.text
        val intPart: String
        var decimalPart = ""

        if (allowDecimals) {
            // Groups from the right by reversing, chunking and reversing back: with 2 decimals,
            // "123456" drops to "1234", reverses to "4321", chunks into "432" and "1", and comes
            // back as "1.234" when the separator is '.'. Input no longer than the decimals leaves
            // an empty string, which becomes one zero.
            intPart = inputValue.dropLast(numberOfDecimals).reversed().chunked(3).joinToString(
                thousandsSeparator.toString()
            ).reversed().ifEmpty {
                zeroDigit.toString()
            }
            decimalPart = inputValue.takeLast(numberOfDecimals)

            // Left-pads short input with zeros, so "5" gives decimals "05".
            if (decimalPart.length != numberOfDecimals) {
                decimalPart =
                    List(numberOfDecimals - decimalPart.length) { zeroDigit }.joinToString("") + decimalPart
            }
        } else {
            val inputValueLong = inputValue.toLongOrNull() ?: 0L
            // Drops the first three characters of the pt-BR currency text, because the prefix is
            // appended separately below; decimalPart stays empty, so no separator is added.
            intPart = numberFormat.format(inputValueLong).substring(3)
        }

        var formattedNumber = intPart
        if (decimalPart.isNotEmpty()) formattedNumber += "${decimalSeparator}$decimalPart"

        val currencyFormattedAnnotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = symbolCurrencyColor,
                    fontSize = 16.sp,
                )
            ) {
                // Only the prefix gets the given color and 16 sp size.
                append("R$ ")
            }
            append(formattedNumber)
        }

        val offsetMapping = if (fixedCursorAtTheEnd) {
            FixedCursorOffsetMapping(
                contentLength = inputValue.length,
                formattedContentLength = currencyFormattedAnnotatedString.length
            )
        } else {
            MovableCursorOffsetMapping(
                unmaskedText = inputValue,
                maskedText = currencyFormattedAnnotatedString.toString(),
                decimalDigits = numberOfDecimals
            )
        }

        return TransformedText(currencyFormattedAnnotatedString, offsetMapping)
    }

    private class FixedCursorOffsetMapping(
        private val contentLength: Int,
        private val formattedContentLength: Int,
    ) : OffsetMapping {
        /**
         * Every offset maps to the end of the other text, so the cursor stays at the end.
         */
        override fun originalToTransformed(offset: Int) = formattedContentLength
        override fun transformedToOriginal(offset: Int) = contentLength
    }

    /**
     * Cursor can be moved
     * */
    private class MovableCursorOffsetMapping(
        private val unmaskedText: String,
        private val maskedText: String,
        private val decimalDigits: Int
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // With no integer digits typed, positions are counted back from the end: for "5" shown
            // as "R$ 0,05" (length 7), offset 1 maps to 7 and 0 maps to 6.
            return if (unmaskedText.length <= decimalDigits) {
                // Corner Case : Width for 0.0, 0.06, 0.56
                maskedText.length - (unmaskedText.length - offset)
            } else {
                // For "123456" shown as "R$ 1.234,56", offset 2 adds the four non-digits before
                // the third digit and maps to 6, just before '3'.
                offset + offsetMaskCount(offset, maskedText)
            }
        }

        /**
         * Walks the masked text and counts the digits before offset, capped at the unmasked
         * length.
         */
        override fun transformedToOriginal(offset: Int): Int {
            // Uses the same end-relative rule, clamped so that positions before the last typed
            // digit map to 0.
            if (unmaskedText.length <= decimalDigits) return (unmaskedText.length - (maskedText.length - offset)).coerceIn(0, unmaskedText.length)
            var digitCount = 0
            var i = 0
            while (i < offset && i < maskedText.length) {
                if (maskedText[i].isDigit()) {
                    digitCount++
                }
                i++
            }
            return digitCount.coerceAtMost(unmaskedText.length)
        }

        /**
         * Counts the non-digit characters before the digit with zero-based index offset; past the
         * last digit it returns all non-digits.
         */
        private fun offsetMaskCount(offset: Int, maskedText: String): Int {
            var maskOffsetCount = 0
            var dataCount = 0
            for (i in maskedText.indices) {
                if (!maskedText[i].isDigit()) {
                    maskOffsetCount += 1
                    continue
                }
                if (dataCount++ >= offset) return maskOffsetCount
            }
            return maskOffsetCount
        }
    }
}
