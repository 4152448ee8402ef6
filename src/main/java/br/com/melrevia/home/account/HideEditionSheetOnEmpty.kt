/*
 * Suspending wrapper that hides the given bottom sheet; invoke it from a coroutine.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState

class HideEditionSheetOnEmpty(
    private val sheet: ModalBottomSheetState
) {

    suspend operator fun invoke() = sheet.hide()
}
