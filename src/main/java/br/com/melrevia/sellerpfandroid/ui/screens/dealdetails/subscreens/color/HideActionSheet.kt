/*
 * Suspends until the given bottom sheet state finishes hiding the sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.material.ModalBottomSheetState

suspend fun hideActionSheet(navigateBackWithoutSavingActionSheet: ModalBottomSheetState) {
    navigateBackWithoutSavingActionSheet.hide()
}
