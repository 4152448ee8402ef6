/*
 * Shows the doors action sheet if hidden, or hides it if visible.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleActionSheet(
  bottomSheetState: ModalBottomSheetState,
) {
  if (bottomSheetState.isVisible) bottomSheetState.hide() else bottomSheetState.show()
}
