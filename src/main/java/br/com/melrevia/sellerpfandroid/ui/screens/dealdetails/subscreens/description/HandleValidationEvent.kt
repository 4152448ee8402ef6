/*
 * Reacts to a save-result event from the description view model. On success it returns to the deal
 * detail screen with the deal marked as updated. On error it shows an alert through the alert host
 * and dismisses it later, so this suspend function stays suspended through the display delay.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description.DealDescriptionViewModel.UiValidationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handleValidationEvent(
    event: UiValidationEvent,
    viewModel: DealDescriptionViewModel,
    navController: NavController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost,
) {
    when (event) {
        is UiValidationEvent.SaveDescriptionSuccess -> {
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController = navController,
                isDealUpdated = true,
                dealId = viewModel.state.deal!!.id,
            )
        }

        is UiValidationEvent.SaveDescriptionError -> {
            // Launched separately so the delay and dismissal below proceed without waiting for
            // showErrorAlert to return.
            scope.launch {
                showErrorAlert(errorAlert)
            }

            // Keep the error alert on screen for five seconds, then dismiss it
            delay(5000)

            // Dismisses whichever alert is current at that moment, and does nothing if the host
            // holds none.
            errorAlert.currentIdsAlertData?.dismiss()
        }
    }
}
