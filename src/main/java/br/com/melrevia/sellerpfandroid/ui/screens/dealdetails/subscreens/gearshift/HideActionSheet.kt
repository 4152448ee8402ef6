/*
 * Hides the given modal bottom sheet and suspends while its hide call runs.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideActionSheet(state: ModalBottomSheetState) {
    state.hide()
}
