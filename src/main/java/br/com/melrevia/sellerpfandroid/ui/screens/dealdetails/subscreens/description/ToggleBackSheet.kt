/*
 * Opens the modal sheet when it is hidden and closes it when it is visible; both calls suspend
 * while the sheet animates.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleBackSheet(
    backSheetState: ModalBottomSheetState,
) {
    if (backSheetState.isVisible) {
        backSheetState.hide()
    } else {
        backSheetState.show()
    }
}
