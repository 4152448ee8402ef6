/*
 * Hides the bottom sheet if visible, otherwise shows it; suspends until the animation ends.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleActionSheet(
    sheet: ModalBottomSheetState,
) {
    if (sheet.isVisible) sheet.hide()
    else sheet.show()
}
