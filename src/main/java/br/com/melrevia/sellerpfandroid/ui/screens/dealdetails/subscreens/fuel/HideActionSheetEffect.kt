/*
 * Suspending effect that hides the given modal bottom sheet; it must be called from a coroutine
 * because hide suspends.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.material.ModalBottomSheetState

class HideActionSheetEffect(
    private val actionSheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        actionSheetState.hide()
    }

}
