/*
 * Suspending toggle for a bottom sheet: it hides the sheet when visible and shows it otherwise.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState

class ToggleAccountEditionSheet(
    private val sheet: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        if (sheet.isVisible) {
            sheet.hide()
        } else {
            sheet.show()
        }
    }
}
