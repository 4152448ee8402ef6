/*
 * Builds the handler for the permission request's result: only a granted outcome clears the
 * loading flag and saves the GPS location, while every other outcome is ignored and leaves the
 * flag unchanged.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps.StatePermissionGps

fun OnRequestPermissionResult(
    viewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
    showLoadGpsIcon: State<MutableState<Boolean>>,
): (statePermissionGps: StatePermissionGps) -> Unit = { statePermissionGps ->
    when (statePermissionGps) {
        is StatePermissionGps.OnPermissionGranted -> {
            showLoadGpsIcon.value.value = false
            viewModel.saveNewLocationGps(statePermissionGps.gps, isFromFilter)
        }
        else -> {}
    }
}
