/*
 * Suspends until the given modal bottom sheet finishes hiding, whatever its current state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideActionSheet(
    navigateBackWithoutSavingActionSheet: ModalBottomSheetState
) {
    navigateBackWithoutSavingActionSheet.hide()
}
