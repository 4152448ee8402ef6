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

/**
 * Shows the raw digit string as a value in reais: a styled "R$ " prefix and the digits grouped
 * by three with '.', so "25000" shows "R$ 25.000".
 */
class CurrencyVisualTransformation(
    private val fixedCursorAtTheEnd: Boolean = true,
    private val symbolCurrencyColor: Color
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        if (digits.isEmpty()) return TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        val grouped = digits.reversed().chunked(3).joinToString(".").reversed()
        val annotated = buildAnnotatedString {
            withStyle(SpanStyle(color = symbolCurrencyColor, fontSize = 16.sp)) { append(PREFIX) }
            append(grouped)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (fixedCursorAtTheEnd) return annotated.length
                // Separators before the offset-th digit: one per full group of three to its right.
                val dotsBefore = (digits.length - 1) / 3 - (digits.length - offset) / 3
                return PREFIX.length + offset + dotsBefore.coerceAtLeast(0)
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (fixedCursorAtTheEnd) return digits.length
                return grouped.take((offset - PREFIX.length).coerceAtLeast(0)).count { it.isDigit() }
            }
        }
        return TransformedText(annotated, mapping)
    }

    private companion object {
        const val PREFIX = "R$ "
    }
}
