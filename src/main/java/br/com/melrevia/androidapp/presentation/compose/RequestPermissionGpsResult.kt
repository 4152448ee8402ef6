/*
 * Handles a permission result by acting only on OnPermissionGranted: it clears the loading flag
 * and passes that state's GPS data to the view model.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.androidapp.presentation.location.StatePermissionGps
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel

private class RequestPermissionGpsResult(
    private val viewModel: LocationViewModel,
    private val showLoadGpsIconDelegate: State<MutableState<Boolean>>
) : (StatePermissionGps) -> Unit {
    override fun invoke(state: StatePermissionGps) {
        // Any other state is ignored, so the loading flag keeps its value and no event is sent.
        if (state is StatePermissionGps.OnPermissionGranted) {
            showLoadGpsIconDelegate.value.value = false
            viewModel.locationGps(
                gps = state.gps
            )
        }
    }
}
