/*
 * Reacts to a differentials save result: success navigates to the current deal's detail screen,
 * and an error shows an alert and dismisses it five seconds later. Other events are ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun handleValidationEvent(
    viewModel: DealDifferentialsViewModel,
    navController: NavController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost,
    event: DealDifferentialsViewModel.UiValidationEvent
) {
    when (event) {
        is DealDifferentialsViewModel.UiValidationEvent.SaveDifferentialsSuccess -> {
            // The deal is expected to be loaded once its differentials were saved
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController,
                true,
                viewModel.state.deal!!.id
            )
        }

        is DealDifferentialsViewModel.UiValidationEvent.SaveDifferentialsError -> {
            // Launching the alert in scope lets this function reach the delay without waiting for
            // showErrorAlert to return.
            scope.launch { showErrorAlert(errorAlert) }
            delay(5_000)
            // After the delay, whatever alert is current is dismissed; the ?. call does nothing if
            // none is shown.
            errorAlert.currentIdsAlertData?.dismiss()
        }

        else -> Unit
    }
}
