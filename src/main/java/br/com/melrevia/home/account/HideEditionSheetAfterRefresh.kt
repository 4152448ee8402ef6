/*
 * Suspending wrapper that hides the given bottom sheet when invoked.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState

class HideEditionSheetAfterRefresh(
    private val sheet: ModalBottomSheetState
) {

    suspend operator fun invoke() = sheet.hide()
}
