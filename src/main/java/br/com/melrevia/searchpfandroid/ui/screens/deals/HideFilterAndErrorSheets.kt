/*
 * Hides the location filter sheet if it is showing, then toggles the error sheet, suspending while
 * each sheet animates.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideFilterAndErrorSheets(
    filterLocationSheetState: ModalBottomSheetState,
    errorSheetState: ModalBottomSheetState,
) {
    if (filterLocationSheetState.isVisible) {
        filterLocationSheetState.hide()
    }
    if (errorSheetState.isVisible) {
        errorSheetState.hide()
    } else {
        errorSheetState.show()
    }
}
