/*
 * Handles a back press on the trim screen by clearing focus, then either navigating back at once
 * or showing a confirmation bottom sheet. The class is itself a no-argument function, so it can be
 * passed wherever a back callback is expected. The sheet changes run in the supplied coroutine
 * scope because hide and show suspend.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DealTrimBackAction(
    private val focusManager: FocusManager,
    private val penultimateScreenRoute: String,
    private val buttonState: IdsMainButtonStateType,
    private val coroutineScope: CoroutineScope,
    private val onSheetNavigateBack: () -> Unit,
    private val backActionSheet: ModalBottomSheetState,
    private val backToPriceActionSheet: ModalBottomSheetState,
    private val saveToPriceActionSheet: ModalBottomSheetState,
    private val needsToUpdatePrice: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Example: if the previous route is ManufactureYear, or the button is anything but
        // ENABLED, no sheet opens and onSheetNavigateBack runs directly.
        if (penultimateScreenRoute != SellerAppScreens.ManufactureYear.route && buttonState == IdsMainButtonStateType.ENABLED) {
            // Close every sheet first, then open the one matching whether the price must be updated
            coroutineScope.launch {
                backActionSheet.hide()
                backToPriceActionSheet.hide()
                saveToPriceActionSheet.hide()
                if (needsToUpdatePrice.value) backToPriceActionSheet.show()
                else backActionSheet.show()
            }
        } else onSheetNavigateBack()
    }
}
