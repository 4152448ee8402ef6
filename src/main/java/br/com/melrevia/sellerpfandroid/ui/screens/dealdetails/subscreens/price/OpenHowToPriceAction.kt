/*
 * Opens the how-to-price tip sheet: logs a navigation_click analytics event with a bundle from
 * DealDetailsEditEventsBundle, then toggles the tip sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import androidx.compose.material.ModalBottomSheetState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenHowToPriceAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val tipSheetState: ModalBottomSheetState
) {
    operator fun invoke(state: IdsActionButtonStateType) {
        sendFirebaseEvent.invoke(
            "navigation_click",
            DealDetailsEditEventsBundle.createOpenHowToPriceActionSheetFirebaseEventBundle()
        )
        // The event is sent synchronously before the toggle is launched, so it is logged even on
        // taps that close a sheet that is already visible.
        coroutineScope.launch {
            ToggleTipSheetAction(tipSheetState).invoke()
        }
    }
}
