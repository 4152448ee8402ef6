/*
 * Closes a visible sheet and the keyboard, then requests the "makes" filter detail from the view
 * model, without sending any analytics event.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class MakesDetailAction(
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ListFiltersViewModel
) {

    suspend fun execute() {
        if (sheetState.isVisible) {
            // The keyboard goes first and then the sheet; a hidden sheet skips both steps.
            keyboardController?.hide()
            sheetState.hide()
        }
        // Runs after hide() returns, and also runs when the sheet was already hidden; the "makes"
        // path is looked up once for the path and once for the open-version check.
        viewModel.getDetailFilter(
            viewModel.getPathFiltersBasicById("makes"),
            viewModel.listFiltersSelected,
            viewModel.isOpenFilterVersion(viewModel.getPathFiltersBasicById("makes"))
        )
    }
}
