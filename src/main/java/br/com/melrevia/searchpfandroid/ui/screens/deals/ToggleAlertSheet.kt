/*
 * Shows the alert sheet when hidden and hides it when visible, suspending during the animation.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.material.ModalBottomSheetState

internal suspend fun toggleAlertSheet(alertSheetState: ModalBottomSheetState) {
    if (alertSheetState.isVisible) {
        alertSheetState.hide()
    } else {
        alertSheetState.show()
    }
}
