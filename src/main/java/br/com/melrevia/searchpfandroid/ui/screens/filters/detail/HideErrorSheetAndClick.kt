/*
 * Hides the bottom sheet if it is visible, then runs the error's onClick only after the suspending
 * hide() returns.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.material.ModalBottomSheetState

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreenState

internal suspend fun hideErrorSheetAndClick(
    sheetState: ModalBottomSheetState,
    state: ListFiltersScreenState.ErrorSheet
) {
    if (sheetState.isVisible) {
        sheetState.hide()
    }
    state.error.onClick()
}
