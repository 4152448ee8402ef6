/*
 * Maps a filter input-type string to an enum constant. The lookup compares the string exactly
 * against each constant's lowercase value.
 */
package br.com.melrevia.searchpfandroid.core.data.models

enum class FilterInputType(val value: String) {
    CURRENCY(
        "currency"
    ),
    DECIMAL(
        "decimal"
    ),
    YEAR(
        "year"
    ),
    OTHER(
        "other"
    );

    companion object {
        /**
         * Any unmatched string, including other casing such as "Currency" or an empty string,
         * becomes OTHER rather than throwing.
         */
        fun toFilterInputType(value: String): FilterInputType {
            return when (value) {
                CURRENCY.value -> CURRENCY
                DECIMAL.value -> DECIMAL
                YEAR.value -> YEAR
                else -> OTHER
            }
        }
    }
}
