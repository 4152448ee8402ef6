/*
 * Hides the software keyboard and then a visible modal bottom sheet; when the sheet is already
 * hidden, neither is touched, not even an open keyboard.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class HideSheetAndKeyboardAction(
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?
) {

    suspend fun execute() {
        if (sheetState.isVisible) {
            // A null controller skips this step, and the sheet still hides.
            keyboardController?.hide()
            sheetState.hide()
        }
    }
}
