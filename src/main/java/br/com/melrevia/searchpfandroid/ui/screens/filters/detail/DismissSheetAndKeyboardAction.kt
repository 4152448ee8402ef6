/*
 * Closes a visible modal bottom sheet and the software keyboard together, and does nothing when
 * the sheet is already hidden.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class DismissSheetAndKeyboardAction(
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?
) {

    suspend fun execute() {
        // The keyboard is hidden first, so it is gone before the sheet's suspending hide animation
        // starts.
        if (sheetState.isVisible) {
            keyboardController?.hide()
            sheetState.hide()
        }
    }
}
