/*
 * Builds the callback that reacts to the outcome of a GPS permission check. A granted permission
 * clears the loading flag and saves the returned GPS location through the view model. A denied
 * permission or disabled GPS clears the flag and shows a short toast. A disabled permission
 * launches the fine-location permission request and leaves the flag set, so the launcher's result
 * handler decides what happens next.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps.StatePermissionGps

fun OnLocationPermissionState(
    viewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
    context: Context,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    showLoadGpsIcon: State<MutableState<Boolean>>,
): (statePermissionGps: StatePermissionGps) -> Unit = { statePermissionGps ->
    when (statePermissionGps) {
        is StatePermissionGps.OnPermissionGranted -> {
            // The outer State is read to reach the current inner MutableState; setting it to false
            // ends the loading shown while the check ran.
            showLoadGpsIcon.value.value = false
            viewModel.saveNewLocationGps(statePermissionGps.gps, isFromFilter)
        }

        is StatePermissionGps.OnPermissionDenied -> {
            showLoadGpsIcon.value.value = false
            Toast.makeText(context, "Permissão para acessar localização negada", Toast.LENGTH_SHORT).show()
        }

        is StatePermissionGps.OnGpsDisabled -> {
            showLoadGpsIcon.value.value = false
            Toast.makeText(context, "Não foi possível obter sua localização", Toast.LENGTH_SHORT).show()
        }

        is StatePermissionGps.OnPermissionDisabled -> requestPermissionLauncher.launch(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}
