/*
 * Displays a raw digit string as a number whose last numberOfDecimals digits form the fraction,
 * grouping the integer digits in threes and appending a colored " Km" suffix. filter builds the
 * formatted text from the default locale's separators. It then picks one of two offset mappings: a
 * fixed one that pins the cursor after the last digit, or a movable one that steps over the
 * inserted separators. Empty input is shown as empty text.
 */
package br.com.melrevia.searchpfandroid.core.utils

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
import java.util.Locale

class KmVisualTransformation(
    private val fixedCursorAtTheEnd : Boolean = true,
    private val numberOfDecimals : Int = 0,
    private val symbolCurrencyColor : Color
) : VisualTransformation {

    /**
     * Read once per instance from the default locale.
     */
    private val symbols = DecimalFormat().decimalFormatSymbols

    override fun filter(text: AnnotatedString): TransformedText {
        // The US locale groups with its decimal separator; other locales use their grouping separator
        val thousandsSeparator = if(Locale.getDefault().language == Locale.US.language) symbols.decimalSeparator else symbols.groupingSeparator
        val zeroCharacter = symbols.zeroDigit
        val moneyString = text.text
        // Groups from the right, so "1234567" with no decimals and '.' as separator becomes
        // "1.234.567"; input made only of fraction digits gets a lone zero here.
        val intPart = moneyString
            .dropLast(numberOfDecimals)
            .reversed()
            .chunked(3)
            .joinToString(thousandsSeparator.toString())
            .reversed()
            .ifEmpty {
                zeroCharacter.toString()
            }

        // Left-pads with zero digits, so "5" with two decimals becomes "05", shown after a zero
        // integer part.
        val fractionPart = moneyString.takeLast(numberOfDecimals).let {
            if(it.length != numberOfDecimals) {
                List(numberOfDecimals - it.length) {
                    zeroCharacter
                }.joinToString(separator = "") + it
            } else it
        }

        // The fraction separator switches to the grouping separator whenever the thousands
        // separator already equals the decimal one, so the two never match; with zero decimals
        // fractionPart is empty.
        val formattedText = if (numberOfDecimals > 0) intPart + (if (thousandsSeparator == symbols.decimalSeparator) symbols.groupingSeparator else symbols.decimalSeparator) + fractionPart else intPart + fractionPart

       val annotatedString = buildAnnotatedString {
            append(formattedText)
            withStyle(SpanStyle(color = symbolCurrencyColor, fontSize = 16.sp)) {
                append(" Km")
            }
        }

        // Both mappings keep the cursor out of the " Km" suffix.
        val offsetMapping = if (fixedCursorAtTheEnd) {
            FixedCursorOffsetMapping(
                contentLength = moneyString.length,
                formattedContentLength = formattedText.length
            )
        } else {
            MovableCursorOffsetMapping(
                unmaskedText = moneyString,
                maskedText = annotatedString.toString(),
                decimalDigits = numberOfDecimals
            )
        }

        return if(moneyString.isEmpty()){
            TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        }
        else{
            TransformedText(annotatedString, offsetMapping)
        }
    }

    private class FixedCursorOffsetMapping(
        private val contentLength: Int,
        private val formattedContentLength: Int
    ) : OffsetMapping {
        /**
         * Every raw offset maps to the end of the number, and every display offset maps back to
         * the end of the raw digits.
         */
        override fun originalToTransformed(offset: Int): Int = formattedContentLength
        override fun transformedToOriginal(offset: Int): Int = contentLength
    }

    private class MovableCursorOffsetMapping(
        private val unmaskedText: String,
        private val maskedText: String,
        private val decimalDigits: Int
    ) : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            // When every digit is a fraction digit, offsets are counted back from the end of the
            // masked text, excluding the " Km" suffix.
            if (unmaskedText.length <= decimalDigits) {
                // E.g. raw "5" with two decimals is masked as "0,05 Km": offset 1 gives 4 and
                // offset 0 gives 3.
                return maskedText.removeSuffix(" Km").length - (unmaskedText.length - offset)
            }

            // E.g. raw "1234" shown as "1.234": offset 2 passes one separator and gives 3.
            return offsetMask(offset, maskedText) + offset
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (unmaskedText.length <= decimalDigits) {
                // The characters between the display offset and the end of the number are taken
                // off the raw length, and the result is clamped to 0..length.
                val removedMaskedChars: Int = maskedText.removeSuffix(" Km").length - offset
                return Integer.max(
                    unmaskedText.length - removedMaskedChars,
                    0
                ).coerceAtMost(unmaskedText.length)
            }

            // Drops the non-digits before the offset, and offsets inside the suffix are clamped to
            // the raw length; e.g. "1.234" at offset 3 gives 2.
            return (offset - maskedText
                .take(offset)
                .count { !it.isDigit() }).coerceAtMost(unmaskedText.length)
        }

        // Counts the non-digit characters that come before the digit at the given offset
        private fun offsetMask(offset: Int, maskedCurrency: String): Int {
            var maskCount = 0
            var nonMaskCount = 0

            for (char in maskedCurrency.removeSuffix(" Km")) {
                if (char.isDigit()) {
                    maskCount++
                    if (maskCount > offset) {
                        break
                    }
                } else {
                    nonMaskCount++
                }
            }

            return nonMaskCount
        }
    }
}
