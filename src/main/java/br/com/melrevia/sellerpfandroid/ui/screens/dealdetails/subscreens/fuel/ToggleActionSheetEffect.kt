/*
 * Flips the modal bottom sheet between shown and hidden.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.material.ModalBottomSheetState

class ToggleActionSheetEffect(
    private val actionSheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        // Chooses by isVisible at call time: a visible sheet is hidden, and any other sheet is
        // shown.
        if (actionSheetState.isVisible) {
            actionSheetState.hide()
        } else {
            actionSheetState.show()
        }
    }

}
