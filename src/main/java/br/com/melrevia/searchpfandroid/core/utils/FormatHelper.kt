/*
 * Formats Int and Float values through one lazily created, cached NumberFormat for the default
 * locale with grouping on, and turns phone strings into bare digits with a leading 0.
 */
package br.com.melrevia.searchpfandroid.core.utils

import java.text.NumberFormat

object FormatHelper {
    private var numberFormatInstance: NumberFormat? = null

    fun formatNumber(number: Int): String? {
        val nf = getNumberFormatInstance()
        return nf?.format(number)
    }

    fun formatNumber(number: Float): String? {
        val nf = getNumberFormatInstance()
        return nf?.format(number)
    }

    /**
     * Other Number subtypes, such as Long or Double, yield null.
     */
    fun formatNumber(number: Number): String? {
        return when (number) {
            is Int -> formatNumber(number.toInt())
            is Float -> formatNumber(number.toFloat())
            else -> null
        }
    }

    fun formatPhone(number: String, mobileCode: String): String {

        val correctNumber = number.replace("[^\\d]".toRegex(), "")

        if (correctNumber.startsWith("0")) {
            return correctNumber
        }

        // E.g. "9876-5432" with code "11" gives "01198765432"; input whose digits already start
        // with 0 comes back as bare digits with no code added.
        return "0$mobileCode$correctNumber"

    }

    fun getNumberFormatInstance(): NumberFormat? {
        if (numberFormatInstance == null) {
            numberFormatInstance = NumberFormat.getNumberInstance()
            numberFormatInstance?.isGroupingUsed = true
        }

        return numberFormatInstance
    }
}
