/*
 * Handles the price confirm button: it logs the confirmed price with the screen title, clears
 * keyboard focus, starts hiding the bottom sheet and asks the view model to update the deal. The
 * sheet is hidden inside a coroutine, so the update is requested without waiting for the sheet to
 * finish closing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DealPriceConfirmClick(
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
    private val viewModel: DealPriceViewModel,
    private val eventScreenTitle: String,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val deal: Deal?,
    private val backSheetState: ModalBottomSheetState
) : (IdsMainButtonStateType) -> Unit {

    /**
     * The button state argument is not read, so every press runs the same steps.
     */
    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                viewModel.price.value,
                eventScreenTitle
            )
        )
        focusManager.clearFocus()
        coroutineScope.launch {
            backSheetState.hide()
        }
        // Requires a non-null deal; if the deal is null, this throws NullPointerException.
        viewModel.updateDeal(deal!!)
    }
}
