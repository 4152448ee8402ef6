/*
 * Handles a tap on a city suggestion. It sends the selected city to LocationViewModel, then hides
 * the soft keyboard and navigates back inside a coroutine.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController

import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed directly wherever a click lambda is expected.
 */
internal class LocationCityStateSuggestionClick(
    private val locationViewModel: LocationViewModel,
    private val listCitySuggestion: SnapshotStateList<SharedModule.City>,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit,
): () -> Unit {
    override fun invoke() {
        // This runs synchronously before the coroutine starts, and index must be within the list's
        // bounds.
        locationViewModel.locationCity(city = listCitySuggestion[index])
        coroutineScope.launch {
            // If keyboardController is null the hide is skipped, but popBackNavigation still runs.
            keyboardController?.hide()
            popBackNavigation()
        }
    }
}
