/*
 * Reacts to the view model's validation events. A successful save navigates to the deal detail
 * screen, a failed save shows an error alert and then dismisses it, and any other event is
 * ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UiValidationEventEffect(
    private val viewModel: DealFuelViewModel,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val errorAlert: IdsAlertHost
) {

    suspend operator fun invoke(uiValidationEvent: DealFuelViewModel.UiValidationEvent) {

        when (uiValidationEvent) {

            is DealFuelViewModel.UiValidationEvent.SaveFuelSuccess -> {

                // Needs viewModel.state.deal to be non-null here; otherwise the !! throws.
                AppNavigationUtils.navigateToDealDetailWithArguments(
                    navController,
                    true,
                    viewModel.state.deal!!.id
                )
            }

            is DealFuelViewModel.UiValidationEvent.SaveFuelError -> {

                // The show call is launched in the separate scope, so this coroutine does not wait
                // on the suspending show call and can go on to the timed dismissal.
                scope.launch {

                    ShowErrorAlertEffect(errorAlert)()
                }

                // keep the error alert on screen for five seconds
                delay(5_000L)
                // If no alert data is current by then, the safe call skips the dismissal.
                errorAlert.currentIdsAlertData?.dismiss()
            }

            else -> return

        }

    }

}
