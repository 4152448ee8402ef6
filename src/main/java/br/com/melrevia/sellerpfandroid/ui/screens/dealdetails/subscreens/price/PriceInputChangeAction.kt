/*
 * Filters price-field edits, storing and revalidating only all-digit input within maxInputLength.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.text.TextUtils

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class PriceInputChangeAction(
    private val maxInputLength: Int,
    private val viewModel: DealPriceViewModel,
    private val deal: Deal
) {
    operator fun invoke(input: String) {
        // With maxInputLength 6, "123456" is stored, while "12a" or "1234567" is ignored and the
        // old value stays. An empty string passes.
        if (TextUtils.isDigitsOnly(input) && input.length <= maxInputLength) {
            viewModel.price.value = input
            viewModel.checkIfNewPriceIsValid(input, deal)
        }
    }
}
