/*
 * Formats input fields for display from a mask chosen by the AccountEditionType, where '#' is a
 * slot for one typed character and every other character is a literal placed between slots.
 * Address, birthdate, document and phone edits are masked, while email and name are shown
 * unchanged with identity offsets. Only the rendered string and the cursor mapping change, and the
 * underlying text stays unformatted.
 */
package br.com.melrevia.home.account

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

class MaskTransformation(val type: AccountEditionType) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return when (type) {
            is AccountEditionType.AddressEdition -> {
                getTransformedFilter(text, ADDRESS_MASK)
            }

            is AccountEditionType.BirthdateEdition -> {
                getTransformedFilter(text, BIRTHDATE_MASK)
            }

            is AccountEditionType.DocumentEdition -> {
                getTransformedFilter(text, DOCUMENT_MASK)
            }

            is AccountEditionType.EmailEdition -> {
                TransformedText(text, OffsetMapping.Identity)
            }

            is AccountEditionType.NameEdition -> {
                TransformedText(text, OffsetMapping.Identity)
            }

            is AccountEditionType.PhoneEdition -> {
                getTransformedFilter(text, PHONE_MASK)
            }
        }
    }

    // Inserts the mask's literal characters between the typed characters.
    private fun getTransformedFilter(text: AnnotatedString, mask: String): TransformedText {
        // Positions of literal characters. Each literal is emitted just before the next typed
        // character reaches it, so with BIRTHDATE_MASK the input "1203" renders as "12/03" and
        // trailing literals never appear.
        val specials = mask.indices.filter { mask[it] != '#' }
        var out = ""
        var maskIndex = 0
        // Characters typed beyond the mask's last slot are appended with no further literals.
        text.forEachIndexed { _, c ->
            while (maskIndex in specials) {
                out += mask[maskIndex]
                maskIndex++
            }
            out += c
            maskIndex++
        }

        return TransformedText(AnnotatedString(out), offsetTranslator(mask))
    }

    private fun offsetTranslator(mask: String): OffsetMapping {
        return object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val absOffset = offset.absoluteValue
                if (absOffset == 0) return 0
                var count = 0
                // Returns one past the index of the offset-th slot. For BIRTHDATE_MASK, offset 3
                // finds the third '#' at index 3 and returns 4, which is the cursor position just
                // after "12/0".
                mask.forEachIndexed { index, c ->
                    if (c == '#') count++
                    if (count >= absOffset) {
                        return mask.substring(startIndex = 0, endIndex = index).length + 1
                    }
                }
                return mask.length + 1
            }

            override fun transformedToOriginal(offset: Int): Int {
                val absOffset = offset.absoluteValue
                // Counts the slots among the first offset mask characters. For example,
                // transformed offset 3 in "12/0" covers "##/" and maps back to 2.
                return mask.take(absOffset).count { it == '#' }
            }
        }
    }

    companion object {
        const val ADDRESS_MASK = "#####-###"
        const val BIRTHDATE_MASK = "##/##/####"
        const val DOCUMENT_MASK = "###.###.###-##"
        const val PHONE_MASK = "(##) ##### ####"
    }
}
