/*
 * Each function is a standalone, stateless conversion from a raw value (text, number or timestamp)
 * to display text, mostly following Brazilian Portuguese conventions. Formatters and regexes are
 * built on every call, so the functions share no state and need no call order. The relative-date
 * helpers read the current clock, so their output depends on when they run.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

import java.text.Normalizer
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal object StringFormatters {

    fun removeAccentsFromString(string: String): String {
        val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        return string.unaccent(regex)
    }

    /**
     * NFD splits an accented letter into a base letter plus combining marks, and the regex then
     * deletes those marks, so "ação" becomes "acao".
     */
    private fun CharSequence.unaccent(regex: Regex): String {
        val nfdNormalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        return regex.replace(nfdNormalized, "")
    }

    fun formatPriceBr(price: Float): String {
        val locale = Locale("pt", "BR")
        val formatter = NumberFormat.getCurrencyInstance(locale)
        return formatter.format(price)
    }

    /**
     * Groups digits from the right by reversing, cutting into threes and reversing back: 1234567
     * becomes "7654321", then "765.432.1", then "1.234.567".
     */
    fun Int.formatDecimalSeparator(): String {
        return this.toString()
            .reversed().chunked(3).joinToString(".").reversed()
    }

    /**
     * Needs at least seven characters or the destructuring throws, and any chunks past the third
     * are dropped: "ABC1D23" splits into "ABC", "1D2" and "3", giving "ABC-1D23".
     */
    fun formatPlate(plate: String): String {
        val (first, second, third) = plate.chunked(3)
        return "$first-$second$third"
    }

    fun buildPhotoLink(photoId: Int): String {
        return "https://img0.carphotos.example/dbimg/imgadicionalanuncio/0/{photoId}"
            .replace("{photoId}", photoId.toString())
    }

    /**
     * Takes the first unit whose whole count passes its strict threshold, using integer division:
     * 40 days gives "1m", exactly 365 days gives "12m" and 3 hours gives "3h".
     */
    fun formatDateWithDifference(timeInMilliseconds: Long): String {
        val difference = Calendar.getInstance().timeInMillis - timeInMilliseconds
        return when {
            TimeUnit.MILLISECONDS.toDays(difference) > 365 ->
                "${TimeUnit.MILLISECONDS.toDays(difference) / 365}a"
            TimeUnit.MILLISECONDS.toDays(difference) > 30 ->
                "${TimeUnit.MILLISECONDS.toDays(difference) / 30}m"
            TimeUnit.MILLISECONDS.toDays(difference) > 7 ->
                "${TimeUnit.MILLISECONDS.toDays(difference) / 7}sem"
            TimeUnit.MILLISECONDS.toDays(difference) > 0 ->
                "${TimeUnit.MILLISECONDS.toDays(difference)}d"
            TimeUnit.MILLISECONDS.toHours(difference) > 0 ->
                "${TimeUnit.MILLISECONDS.toHours(difference)}h"
            TimeUnit.MILLISECONDS.toMinutes(difference) > 0 ->
                "${TimeUnit.MILLISECONDS.toMinutes(difference)}min"
            else -> "${TimeUnit.MILLISECONDS.toSeconds(difference)}s"
        }
    }

    fun formatLastDealInteraction(timestamp: Long): String {
        // Elapsed time is counted in whole seconds, so anything under one day reads "hoje",
        // including a future timestamp, and 2.5 days reads "há 2 dias".
        val diffSeconds = (System.currentTimeMillis() - timestamp) / 1000
        val duration = 86400
        return if (diffSeconds < duration) "hoje" else {
            val difference = diffSeconds / duration
            if (difference == 1L) "há $difference dia"
            else "há $difference dias"
        }
    }

    fun formatDate(timeInMilliseconds: Long): String {
        val dateformat = SimpleDateFormat("d 'de' MMM 'de' yyyy", Locale("pt", "BR"))
        return dateformat.format(Date(timeInMilliseconds))
    }

    fun limitStringLength(str: String?, maxLength: Int): String {
        if (str.isNullOrEmpty()) return ""
        // The ellipsis is added after cutting, so a truncated result is maxLength + 3 characters
        // long.
        return if (str.length > maxLength) str.take(maxLength).plus("...")
        else str
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        // remove all spaces, hyphens and especial caracteres
        val phone = phoneNumber.replace(Regex("\\D"), "")
        // Ten digits get the landline mask and eleven get an extra leading digit, so "11987654321"
        // becomes "(11) 9 8765-4321". Any other length returns the input as given, not the
        // stripped digits.
        return when (phone.length) {
            10 -> {
                val areaCode = phone.substring(0, 2)
                val firstPart = phone.substring(2, 6)
                val secondPart = phone.substring(6, 10)

                "($areaCode) $firstPart-$secondPart"
            }
            11 -> {
                val areaCode = phone.substring(0, 2)
                val firstPartDigit = phone.substring(2, 3)
                val firstPart = phone.substring(3, 7)
                val secondPart = phone.substring(7, 11)

                "($areaCode) $firstPartDigit $firstPart-$secondPart"
            }
            else -> phoneNumber
        }
    }

}
