/*
 * Flips the back bottom sheet between shown and hidden based on its current visibility, suspending
 * while it animates.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import androidx.compose.material.ModalBottomSheetState

internal class ToggleBackSheetAction(
    private val backSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        if (backSheetState.isVisible) {
            backSheetState.hide()
        } else {
            backSheetState.show()
        }
    }
}
