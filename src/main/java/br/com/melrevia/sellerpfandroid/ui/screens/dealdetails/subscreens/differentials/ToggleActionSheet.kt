/*
 * Flips a modal bottom sheet between shown and hidden, suspending while it animates.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleActionSheet(state: ModalBottomSheetState) {
    if (state.isVisible) {
        state.hide()
    } else {
        state.show()
    }
}
