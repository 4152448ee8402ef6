/*
 * Logs a "navigation_click" event, closes a visible sheet and the keyboard, then asks the view
 * model for the detail of the "locations" filter.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.melrevia.searchpfandroid.core.utils.createGoToSetLocationFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class LocationsNavigationAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ListFiltersViewModel
) {

    suspend fun execute() {
        // The event goes out before the visibility check, so the click is logged even when the
        // sheet is already closed.
        sendFirebaseEvent(
            "navigation_click",
            createGoToSetLocationFirebaseEventDataBase()
        )
        if (sheetState.isVisible) {
            keyboardController?.hide()
            // hide() suspends until the animation ends; if the coroutine is cancelled here, the
            // view model call below never runs.
            sheetState.hide()
        }

        // The "locations" path is fetched twice: once as the path argument and once for the
        // isOpenFilterVersion check.
        viewModel.getDetailFilter(
            viewModel.getPathFiltersBasicById("locations"),
            viewModel.listFiltersSelected,
            viewModel.isOpenFilterVersion(viewModel.getPathFiltersBasicById("locations"))
        )
    }
}
