/*
 * Works like toggleSaveChangesSheet: a visible sheet is hidden and any other state shows it,
 * suspending until that call returns.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleSaveChangesSheetAlt(saveChangesActionSheet: ModalBottomSheetState) {
    if (saveChangesActionSheet.isVisible) {
        saveChangesActionSheet.hide()
    } else {
        saveChangesActionSheet.show()
    }
}
