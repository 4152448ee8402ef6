/*
 * Reacts to a DealOptionalsViewModel validation event: a save success navigates to the current
 * deal's detail, while a save error shows the alert and later dismisses it.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handleValidationEvent(
    event: DealOptionalsViewModel.UiValidationEvent,
    viewModel: DealOptionalsViewModel,
    navController: NavController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost
) {
    if (event is DealOptionalsViewModel.UiValidationEvent.SaveOptionalSuccess) {
        // Throws if the view model state holds no deal at this point.
        AppNavigationUtils.navigateToDealDetailWithArguments(navController, true, viewModel.state.deal!!.id)
    }
    if (event is DealOptionalsViewModel.UiValidationEvent.SaveOptionalError) {
        // Launched separately so the delay below starts at once, instead of waiting for
        // showErrorAlert to return.
        scope.launch {
            showErrorAlert(errorAlert)
        }
        // Keep the error alert visible for five seconds before dismissing it
        delay(5000)
        errorAlert.currentIdsAlertData?.dismiss()
    }
}
