/*
 * Holds mutable price screen state: the edited deal, which starts absent, and the input error,
 * which starts at below-minimum.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

data class DealPriceScreenStates(
    var deal: Deal? = null,
    var inputErrorType: CurrencyInputErrorType = CurrencyInputErrorType.BELOW_MIN_VALUE_ALLOWED,
)
