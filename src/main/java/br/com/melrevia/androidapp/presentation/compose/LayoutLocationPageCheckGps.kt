/*
 * Starts a GPS location check. It first turns on the loading flag. It then asks the context, cast
 * to ComponentActivity, to check the location permission. A LayoutLocationPageGpsPermission built
 * from the same view model, launcher, flags and activity state receives the outcome. The flags are
 * State wrappers around MutableState, so the callback writes the same inner values the screen
 * reads.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import br.com.melrevia.androidapp.presentation.location.getCheckLocationPermission
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel

private class LayoutLocationPageCheckGps(
    private val context: Context,
    private val showLoadGpsIconDelegate: State<MutableState<Boolean>>,
    private val viewModel: LocationViewModel,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val showAlertErrorDelegate: State<MutableState<Boolean>>,
    private val activityDelegate: State<FragmentActivity?>,
) : () -> Unit {
    override fun invoke() {
        // This is set before the check begins. Every outcome except OnPermissionDisabled sets it
        // back to false.
        showLoadGpsIconDelegate.value.value = true
        (context as ComponentActivity).getCheckLocationPermission(
            onStatePermission = LayoutLocationPageGpsPermission(
                viewModel = viewModel,
                context = context,
                requestPermissionLauncher = requestPermissionLauncher,
                showLoadGpsIconDelegate = showLoadGpsIconDelegate,
                showAlertErrorDelegate = showAlertErrorDelegate,
                activityDelegate = activityDelegate
            )
        )
    }
}
