/*
 * Reacts to validation events from PhotosViewModel after a save. On success it navigates to the
 * deal detail screen marked as updated. On error it launches the alert, waits five seconds in the
 * caller's coroutine and then dismisses whichever alert is current. Every other event is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handlePhotoValidationEvent(
    uiEvent: PhotosViewModel.UiValidationEvent,
    viewModel: PhotosViewModel,
    navController: NavController,
    coroutineScope: CoroutineScope,
    errorAlert: IdsAlertHost
) {
    when (uiEvent) {
        is PhotosViewModel.UiValidationEvent.SavePhotosSuccess -> {
            // Requires the view model state to hold a deal; a null deal throws here instead of
            // navigating.
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController = navController,
                isDealUpdated = true,
                dealId = viewModel.state.deal!!.id
            )
        }

        is PhotosViewModel.UiValidationEvent.SavePhotosError -> {
            // The alert runs in its own coroutine, so this function reaches the delay instead of
            // waiting on showErrorAlert.
            coroutineScope.launch { showErrorAlert(errorAlert) }
            // Keep the error alert on screen for a while before dismissing it
            delay(5000L)
            // Safe-call: if no alert is current once the delay ends, nothing is dismissed.
            errorAlert.currentIdsAlertData?.dismiss()
        }

        else -> {}
    }
}
