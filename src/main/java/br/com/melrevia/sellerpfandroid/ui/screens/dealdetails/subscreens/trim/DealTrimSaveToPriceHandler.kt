/*
 * Dismisses the save-to-price bottom sheet when its button is pressed, without navigating
 * anywhere.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.material.ModalBottomSheetState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DealTrimSaveToPriceHandler(
    private val coroutineScope: CoroutineScope,
    private val saveToPriceActionSheet: ModalBottomSheetState
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // hide suspends, so it runs in a coroutine launched in the given scope, and invoke returns
        // at once.
        coroutineScope.launch { saveToPriceActionSheet.hide() }
    }
}
