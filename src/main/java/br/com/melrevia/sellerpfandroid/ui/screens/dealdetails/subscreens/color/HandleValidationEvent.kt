/*
 * Reacts to a validation event from DealColorViewModel. A successful save navigates back to the
 * deal detail screen. A failed save shows an error alert on the given scope and dismisses it
 * later. Any other event is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun handleValidationEvent(
    event: DealColorViewModel.UiValidationEvent,
    viewModel: DealColorViewModel,
    navController: NavController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost,
) {
    when (event) {
        is DealColorViewModel.UiValidationEvent.SaveColorSuccess -> {
            // This requires viewModel.state.deal to be non-null, or !! throws. The true argument
            // and the deal id are passed through to the navigation helper.
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController,
                true,
                viewModel.state.deal!!.id
            )
        }
        is DealColorViewModel.UiValidationEvent.SaveColorError -> {
            // Shows the error alert and dismisses it after five seconds
            scope.launch {
                // Launching this as a child coroutine lets the 5000 ms delay start at once,
                // without waiting for showIdsAlert to return.
                launch { errorAlert.showIdsAlert() }
                delay(5000L)
                // The safe call does nothing if no alert is current when the delay ends.
                errorAlert.currentIdsAlertData?.dismiss()
            }
        }
        else -> {}
    }
}
