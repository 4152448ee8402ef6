/*
 * Reacts to validation events from the doors view model. A successful save navigates to the deal
 * detail for the state's deal. A failed save shows an error alert and dismisses it five seconds
 * later. Other events are ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun handleValidationEvent(
  event: DealDoorsViewModel.UiValidationEvent,
  viewModel: DealDoorsViewModel,
  navController: NavController,
  scope: CoroutineScope,
  errorAlert: IdsAlertHost
) {
  when (event) {
    is DealDoorsViewModel.UiValidationEvent.SaveDoorsSuccess -> {
      val deal = viewModel.state.deal!!
      AppNavigationUtils.navigateToDealDetailWithArguments(navController, true, deal.id)
    }

    is DealDoorsViewModel.UiValidationEvent.SaveDoorsError -> {
      // Launched in scope so the five-second countdown below starts without waiting on
      // showDealDoorsErrorAlert.
      scope.launch { showDealDoorsErrorAlert(errorAlert) }
      // Dismisses the error alert after five seconds
      delay(5000)
      // If no alert is current by then, nothing is dismissed, and the caller has still been
      // suspended for the full five seconds.
      errorAlert.currentIdsAlertData?.dismiss()
    }

    else -> Unit
  }
}
