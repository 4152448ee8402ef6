/*
 * Hides the doors action sheet, suspending until its hide animation ends.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.material.ModalBottomSheetState

suspend fun hideActionSheet(
  bottomSheetState: ModalBottomSheetState,
) {
  bottomSheetState.hide()
}
