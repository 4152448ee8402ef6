/*
 * Wraps the back callback in the handler shape that receives a button state; each call just
 * navigates back.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

class DealTrimNavigateBackHandler(
    private val onSheetNavigateBack: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        onSheetNavigateBack()
    }
}
