package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action executed when the user selects a city from the list.
 *
 * It saves the selected city as the new location, hides the keyboard and navigates back.
 */
internal class LocationCitySelectAction(
    private val filterViewModel: ListFiltersViewModel,
    private val listCity: SnapshotStateList<City>,
    private val index: Int,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {

    /**
     * Executes the selection logic.
     */
    operator fun invoke() {
        // The city is read when invoked, not when built, so it reflects the list's current
        // content; an index past the list's end throws here.
        filterViewModel.saveNewLocationCity(listCity[index], isFromFilter)
        // Saving happens first, synchronously; hiding and navigating run later and are skipped if
        // the scope is cancelled.
        coroutineScope.launch {
            // Without a keyboard controller, navigation still happens.
            keyboardController?.hide()
            popBackNavigation()
        }
    }
}
