/*
 * Logs a "navigation_click" event with the bundle from createGoToSetModelFirebaseEventDataBase,
 * closes a visible sheet and the keyboard, then loads the "models" filter detail through the view
 * model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.melrevia.searchpfandroid.core.utils.createGoToSetModelFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class ModelsNavigationAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ListFiltersViewModel
) {

    suspend fun execute() {
        // Sent before the visibility check, so the click is logged whether or not the sheet is
        // open.
        sendFirebaseEvent(
            "navigation_click",
            createGoToSetModelFirebaseEventDataBase()
        )
        if (sheetState.isVisible) {
            keyboardController?.hide()
            // Suspends until the hide animation ends; cancelling the coroutine here skips the view
            // model call below.
            sheetState.hide()
        }
        // The current listFiltersSelected is passed, and the "models" path is fetched twice: once
        // as the path and once for isOpenFilterVersion.
        viewModel.getDetailFilter(
            viewModel.getPathFiltersBasicById("models"),
            viewModel.listFiltersSelected,
            viewModel.isOpenFilterVersion(viewModel.getPathFiltersBasicById("models"))
        )
    }
}
