/*
 * Suspending toggle that hides the alert sheet when it is visible and shows it otherwise, waiting
 * until the sheet settles.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleAlertSheet(alertSheetState: ModalBottomSheetState) {
    if (alertSheetState.isVisible) {
        alertSheetState.hide()
    } else {
        alertSheetState.show()
    }
}
