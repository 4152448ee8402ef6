/*
 * Hides the modal bottom sheet, suspending until its hide animation finishes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideActionSheet(
    sheet: ModalBottomSheetState,
) {
    sheet.hide()
}
