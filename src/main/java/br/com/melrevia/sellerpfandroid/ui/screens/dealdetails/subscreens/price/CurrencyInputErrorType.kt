/*
 * Names the two out-of-range error cases for a currency input value.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

enum class CurrencyInputErrorType {
    BELOW_MIN_VALUE_ALLOWED,
    ABOVE_MAX_VALUE_ALLOWED
}
