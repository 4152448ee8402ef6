/*
 * Suspending toggle: a visible sheet is hidden, and a hidden one is shown.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState

class ToggleAccountInfoSheet(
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
