/*
 * Formats plain text into a '#' mask, checks whether a dd/MM/yyyy date lies before now, and picks
 * a validation regex for each account edition type. isDateSmallerThanCurrent first passes its
 * input through formatDataByType, so undelimited digits can still be parsed.
 */
package br.com.melrevia.home.utils

import br.com.melrevia.home.account.AccountEditionType
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Singleton

@Singleton
class Utils {

    fun formatDataByType(text: String, mask: String): String {
        var result = text
        // Text already holding '/' or '.' counts as formatted and is returned unchanged.
        val format =
            (text.contains("/") || text.contains("."))
        if (!format) {
            val nums = mutableListOf<Int>()
            // Collects the positions of literal mask characters, e.g. [2, 5] for ##/##/####.
            mask.indices.forEach {
                if (mask[it] != '#') {
                    nums.add(it)
                }
            }
            var j = 0
            result = ""
            text.indices.forEach {
                val c = text[it]
                // Emits the literals due before each text character: 01022020 becomes 01/02/2020,
                // and literals after the last character are never added.
                while (nums.contains(j)) {
                    result += mask[j]
                    j++
                }
                result += c

                j++
            }
        }
        return result
    }

    /**
     * verifica se uma data (dd/MM/yyyy) eh anterior ao momento atual
     * @return: true, se é anterior ao momento atual, false, caso contrário
     */
    fun isDateSmallerThanCurrent(dateString: String): Boolean {
        val dateFormated = formatDataByType(dateString, "##/##/####")
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Throws ParseException when the text cannot be parsed.
        val date = dateFormat.parse(dateFormated)

        val atualDate = Date()
        // The parsed date is midnight, so today counts as earlier than now.
        return (date.compareTo(atualDate)) < 0
    }

    /**
     * Phone and document share one pattern: an optional two-digit prefix, four or five digits,
     * then four digits, with optional '-', '.' or space separators.
     */
    fun getRegexPattern(type: AccountEditionType) = when (type) {
        is AccountEditionType.NameEdition -> Regex("[a-zA-ZÀ-ÿ\\s]*")
        is AccountEditionType.BirthdateEdition -> Regex("^\\s*(3[01]|[12][0-9]|0?[1-9])\\/(1[012]|0?[1-9])\\/((?:19|20)\\d{2})\\s*\$")
        is AccountEditionType.PhoneEdition -> Regex("^\\s*(\\d{2}|\\d{0})[-. ]?(\\d{5}|\\d{4})[-. ]?(\\d{4})[-. ]?\\s*\$")
        is AccountEditionType.DocumentEdition -> Regex("^\\s*(\\d{2}|\\d{0})[-. ]?(\\d{5}|\\d{4})[-. ]?(\\d{4})[-. ]?\\s*\$")
        is AccountEditionType.EmailEdition -> Regex("^\\s*[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+\\s*\$")
        is AccountEditionType.AddressEdition -> Regex("[a-zA-z\\s]*")
    }
}
