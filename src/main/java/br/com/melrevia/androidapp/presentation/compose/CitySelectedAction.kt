/*
 * Handles picking a city: records it in the location view model, logs an analytics event, then
 * hides the keyboard and navigates back from a coroutine.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.app.Activity

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController

import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a click lambda is expected; index
 * must be valid for listCity when invoked, or the lookup throws.
 */
internal class CitySelectedAction(
    private val locationViewModel: LocationViewModel,
    private val listCity: SnapshotStateList<SharedModule.City>,
    private val index: Int,
    private val viewModel: LocationCityStateViewModel,
    private val coroutineScope: CoroutineScope,
    private val activityDelegate: State<Activity?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) : () -> Unit {
    override fun invoke(){
        locationViewModel.locationCity(listCity[index])
        // The selection is stored first, so it survives if checkNotNull throws because the
        // activity is null.
        viewModel.sendAnalyticsEventLocation(
            checkNotNull(activityDelegate.value) { "Activity is null" },
            text = listCity[index].toString(),
            locationScreen = "selecione uma cidade"
        )
        coroutineScope.launch {
            // The keyboard is hidden before popping back.
            keyboardController?.hide()
            popBackNavigation()
        }
    }
}
