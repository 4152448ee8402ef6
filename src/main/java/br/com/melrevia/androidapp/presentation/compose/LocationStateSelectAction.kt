/*
 * A click handler that saves the chosen state from a filtered list in the view model, then, in a
 * coroutine, hides the soft keyboard and navigates back.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocationStateSelectAction(
    private val locationViewModel: LocationViewModel,
    private val listStateFilter: List<SharedModule.State>,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The index must be within the filtered list, or this throws before the coroutine starts.
        locationViewModel.locationState(listStateFilter[index])
        coroutineScope.launch {
            // With no keyboard controller, hiding is skipped but navigation still runs.
            keyboardController?.hide()
            popBackNavigation.invoke()
        }
    }
}
