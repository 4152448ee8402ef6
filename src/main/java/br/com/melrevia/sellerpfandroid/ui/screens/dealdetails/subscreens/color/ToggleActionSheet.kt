/*
 * Flips the bottom sheet's visibility, suspending until the hide or show call returns.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleActionSheet(navigateBackWithoutSavingActionSheet: ModalBottomSheetState) {
    // If the sheet is visible it is hidden; otherwise it is shown.
    if (navigateBackWithoutSavingActionSheet.isVisible) {
        navigateBackWithoutSavingActionSheet.hide()
    } else {
        navigateBackWithoutSavingActionSheet.show()
    }
}
