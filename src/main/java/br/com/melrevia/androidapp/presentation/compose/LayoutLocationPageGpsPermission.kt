/*
 * Turns each StatePermissionGps outcome of the location permission check into UI flag changes,
 * view model updates and analytics events. The loading and error flags are shared with the screen
 * as State holding a MutableState, so each branch writes the inner value.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.Manifest
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.location.StatePermissionGps
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel

internal class LayoutLocationPageGpsPermission(
    private val viewModel: LocationViewModel,
    private val context: Context,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val showLoadGpsIconDelegate: State<MutableState<Boolean>>,
    private val showAlertErrorDelegate: State<MutableState<Boolean>>,
    private val activityDelegate: State<FragmentActivity?>
) : (StatePermissionGps) -> Unit {
    override fun invoke(state: StatePermissionGps) {
        // There are four cases. Three of them clear the loading flag. OnPermissionDisabled only
        // requests fine location permission and leaves the flag as it is.
        when (state) {
            is StatePermissionGps.OnPermissionGranted -> {
                showLoadGpsIconDelegate.value.value = false
                // The GPS data reaches the view model before locationLocal is read for the event's
                // selected location.
                viewModel.locationGps(state.gps)
                viewModel.sendAnalyticsEventLocation(
                    activity = context as Activity,
                    text = context.resources.getString(R.string.gps_title),
                    locationSelected = viewModel.locationLocal.value.toString()
                )
            }
            is StatePermissionGps.OnPermissionDenied -> {
                // Denial ends loading and raises the error flag; the event below carries no
                // selected location.
                showLoadGpsIconDelegate.value.value = false
                showAlertErrorDelegate.value.value = true
                viewModel.sendAnalyticsEventLocation(
                    activity = activityDelegate.value ?: throw IllegalStateException("Activity is null"),
                    text = context.resources.getString(R.string.gps_title)
                )
            }
            is StatePermissionGps.OnGpsDisabled -> {
                showLoadGpsIconDelegate.value.value = false
                // This message is hard-coded in Portuguese, not loaded from resources.
                Toast.makeText(
                    context,
                    "Não foi possível obter sua localização",
                    Toast.LENGTH_SHORT
                ).show()
                // Like the granted branch, this casts context straight to Activity, which throws
                // ClassCastException if it is not one. The toast text is sent as the selected
                // location.
                viewModel.sendAnalyticsEventLocation(
                    activity = context as Activity,
                    text = context.resources.getString(R.string.gps_title),
                    locationSelected = "Não foi possível obter sua localização"
                )
            }
            is StatePermissionGps.OnPermissionDisabled -> {
                // No flag is changed here, so the loading indicator stays on when this branch
                // runs.
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
