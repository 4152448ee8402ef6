/*
 * Builds a click handler that turns on the GPS loading flag, then starts a location permission
 * check whose outcome goes to the callback from OnLocationPermissionState. The flag is set first
 * so loading shows while the check runs. The context must be a ComponentActivity, because it is
 * cast before the check; any other context throws ClassCastException.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps.getCheckLocationPermission

fun ShowLoadGpsAndCheckPermission(
    context: Context,
    showLoadGpsIcon: State<MutableState<Boolean>>,
    viewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
): () -> Unit = {
    showLoadGpsIcon.value.value = true
    getCheckLocationPermission(
        context as ComponentActivity,
        OnLocationPermissionState(
            viewModel,
            isFromFilter,
            context,
            requestPermissionLauncher,
            showLoadGpsIcon,
        ),
    )
}
