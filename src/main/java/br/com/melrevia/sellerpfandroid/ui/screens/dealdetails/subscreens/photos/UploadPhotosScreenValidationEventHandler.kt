/*
 * Reacts to validation events from the photos view model. A save success navigates to the deal
 * detail screen for the current deal, and a save error shows an alert and dismisses it after five
 * seconds. Other event types do nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UploadPhotosScreenValidationEventHandler(
    private val viewModel: PhotosViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val errorAlert: IdsAlertHost
) : suspend (PhotosViewModel.UiValidationEvent) -> Unit {

    override suspend operator fun invoke(event: PhotosViewModel.UiValidationEvent) {

        if (event is PhotosViewModel.UiValidationEvent.SavePhotosSuccess) {
            // navega para o deal detail
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController,
                true,
                viewModel.state.deal!!.id
            )
            return
        }

        if (event is PhotosViewModel.UiValidationEvent.SavePhotosError) {
            // The alert is shown in its own coroutine in scope, so the five-second wait below
            // starts without waiting on the show call.
            scope.launch {
                errorAlert.showIdsAlert()
            }
            // This suspends the handler itself for 5000 ms, so the caller stays held for that
            // long.
            delay(5000)
            // Dismisses whichever alert is current after the wait, and does nothing if none is.
            errorAlert.currentIdsAlertData?.dismiss()
        }
    }
}
