/*
 * Reacts to a save result from the gearshift view model. On success it navigates back to the deal
 * detail marked as updated. On error it shows an alert and dismisses it after a fixed wait.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun handleValidationEvent(
    event: DealGearshiftViewModel.UiValidationEvent,
    viewModel: DealGearshiftViewModel,
    navController: NavController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost,
) {
    when (event) {
        is DealGearshiftViewModel.UiValidationEvent.SaveGearshiftSuccess -> {
            // Requires the view model state to hold a deal, because the `!!` throws if it is null.
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController = navController,
                isDealUpdated = true,
                dealId = viewModel.state.deal!!.id,
            )
        }
        is DealGearshiftViewModel.UiValidationEvent.SaveGearshiftError -> {
            // The alert is shown on the given scope, so the 5000 ms delay below starts without
            // waiting for the show call to return. This caller stays suspended for the whole
            // delay.
            scope.launch { showErrorAlert(errorAlert) }
            // The error alert is dismissed after five seconds
            delay(5000)
            // If no alert is current by then, the call does nothing.
            errorAlert.currentIdsAlertData?.dismiss()
        }
    }
}
