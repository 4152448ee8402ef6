/*
 * Flips the bottom sheet, hiding it when visible and showing it otherwise. It suspends while the
 * chosen call runs.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.material.ModalBottomSheetState

private suspend fun toggleActionSheet(state: ModalBottomSheetState) {
    if (state.isVisible) {
        state.hide()
    } else {
        state.show()
    }
}
