/*
 * Handles choosing one state from a list: it stores that state in the filters view model, then
 * hides the soft keyboard and navigates back.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
internal class StateSelectionAction(
    private val filterViewModel: ListFiltersViewModel,
    private val listStateFilter: List<State>,
    private val index: Int,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
): Function0<Unit> {

    override fun invoke() {
        // index must be within listStateFilter, or the lookup throws before anything is saved.
        filterViewModel.saveNewLocationState(listStateFilter[index], isFromFilter)
        // Hiding and back navigation are launched only after the save call returns; a null
        // keyboard controller skips hiding but still navigates.
        coroutineScope.launch {
            keyboardController?.hide()
            popBackNavigation.invoke()
        }
    }
}
