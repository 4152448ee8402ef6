/*
 * Suspending helper that first closes any open category or location filter sheet, then toggles the
 * error sheet's visibility.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideOpenSheetsAndToggleError(
    filterListTypesCategoryOptionalSheetState: ModalBottomSheetState,
    filterLocationSheetState: ModalBottomSheetState,
    errorSheetState: ModalBottomSheetState,
) {
    if (filterListTypesCategoryOptionalSheetState.isVisible) {
        filterListTypesCategoryOptionalSheetState.hide()
    }
    if (filterLocationSheetState.isVisible) {
        filterLocationSheetState.hide()
    }
    // The error sheet is toggled only after both filter sheets have finished hiding.
    if (errorSheetState.isVisible) {
        errorSheetState.hide()
    } else {
        errorSheetState.show()
    }
}
