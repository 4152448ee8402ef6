/*
 * Logs a "navigation_click" event with the bundle from createGoToSetMakeFirebaseEventDataBase,
 * closes a visible sheet and the keyboard, then loads the "makes" filter detail through the view
 * model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.melrevia.searchpfandroid.core.utils.createGoToSetMakeFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class MakesNavigationAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ListFiltersViewModel
) {

    suspend fun execute() {
        // Sent first and unconditionally, so a click is recorded even when the sheet is already
        // closed.
        sendFirebaseEvent(
            "navigation_click",
            createGoToSetMakeFirebaseEventDataBase()
        )
        if (sheetState.isVisible) {
            keyboardController?.hide()
            // Suspends until the hide animation ends; cancelling the coroutine here skips the view
            // model call.
            sheetState.hide()
        }
        // The current listFiltersSelected is passed, and the "makes" path is fetched twice: for
        // the path and for isOpenFilterVersion.
        viewModel.getDetailFilter(
            viewModel.getPathFiltersBasicById("makes"),
            viewModel.listFiltersSelected,
            viewModel.isOpenFilterVersion(viewModel.getPathFiltersBasicById("makes"))
        )
    }
}
