/*
 * Builds the click handler for one city suggestion. Invoking it saves the city at the fixed index
 * through ListFiltersViewModel, then hides the keyboard and navigates back inside a coroutine.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CityStateSuggestionClick(
    private val filterViewModel: ListFiltersViewModel,
    private val listCitySuggestion: SnapshotStateList<City>,
    private val index: Int,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The list is read at click time, not construction time, so index must still be in range
        // when clicked; otherwise the lookup throws IndexOutOfBoundsException.
        filterViewModel.saveNewLocationCity(
            listCitySuggestion[index], isFromFilter
        )
        coroutineScope.launch {
            keyboardController?.hide()
            popBackNavigation()
        }
    }
}
