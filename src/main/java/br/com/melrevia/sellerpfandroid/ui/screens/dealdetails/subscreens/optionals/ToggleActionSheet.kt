/*
 * Flips the bottom sheet's visibility: it hides the sheet when it is visible and shows it
 * otherwise, suspending until the chosen call finishes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleActionSheet(
    navigateBackWithoutSavingActionSheet: ModalBottomSheetState
) {
    if (navigateBackWithoutSavingActionSheet.isVisible) {
        navigateBackWithoutSavingActionSheet.hide()
    } else {
        navigateBackWithoutSavingActionSheet.show()
    }
}
