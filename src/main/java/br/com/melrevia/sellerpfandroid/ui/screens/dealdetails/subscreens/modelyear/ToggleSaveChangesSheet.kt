/*
 * Flips the save-changes sheet, hiding it when visible and otherwise showing it, and suspends
 * until hide or show returns.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleSaveChangesSheet(saveChangesActionSheet: ModalBottomSheetState) {
    if (saveChangesActionSheet.isVisible) {
        saveChangesActionSheet.hide()
    } else {
        saveChangesActionSheet.show()
    }
}
