/*
 * Hides the tip sheet if it is visible and shows it otherwise; both calls suspend, so callers
 * launch it in a coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import androidx.compose.material.ModalBottomSheetState

internal class ToggleTipSheetAction(
    private val tipSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        if (tipSheetState.isVisible) {
            tipSheetState.hide()
        } else {
            tipSheetState.show()
        }
    }
}
