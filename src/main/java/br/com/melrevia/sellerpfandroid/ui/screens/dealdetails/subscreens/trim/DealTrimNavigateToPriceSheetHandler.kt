/*
 * Fits the navigate-to-price callback to the button-state handler signature, so every invocation
 * forwards straight to that callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

class DealTrimNavigateToPriceSheetHandler(
    private val onSheetNavigateToPrice: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        onSheetNavigateToPrice()
    }
}
