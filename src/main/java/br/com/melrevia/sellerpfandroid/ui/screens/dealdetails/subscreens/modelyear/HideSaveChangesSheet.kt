/*
 * Suspends while the save-changes bottom sheet hides, so it must be called from a coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSaveChangesSheet(saveChangesActionSheet: ModalBottomSheetState) {
    saveChangesActionSheet.hide()
}
