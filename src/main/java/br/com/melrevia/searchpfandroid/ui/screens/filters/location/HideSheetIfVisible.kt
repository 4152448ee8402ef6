/*
 * Hides the bottom sheet at once, skipping the call when it is already hidden.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetIfVisible(
    sheetState: ModalBottomSheetState,
) {
    if (sheetState.isVisible) {
        sheetState.hide()
    }
}
