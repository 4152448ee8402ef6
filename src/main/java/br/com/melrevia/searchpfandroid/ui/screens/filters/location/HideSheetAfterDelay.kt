/*
 * Suspends for 500 milliseconds, then hides the bottom sheet only if it is still visible at that
 * moment.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

suspend fun hideSheetAfterDelay(
    sheetState: ModalBottomSheetState,
) {
    delay(500)

    if (sheetState.isVisible) {
        sheetState.hide()
    }
}
