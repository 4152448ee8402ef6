/*
 * Reacts to a save-result event from the manufacture-year view model: success opens the deal
 * detail screen, and error shows an alert for five seconds.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handleValidationEvent(
    event: DealManufactureYearViewModel.UiValidationEvent,
    viewModel: DealManufactureYearViewModel,
    navController: NavHostController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost
) {
    when (event) {
        is DealManufactureYearViewModel.UiValidationEvent.SaveManufactureYearSuccess -> {
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController,
                true,
                viewModel.getState().deal!!.id
            )
        }
        is DealManufactureYearViewModel.UiValidationEvent.SaveManufactureYearError -> {
            // Launched in its own coroutine so this function does not wait on the suspending show
            // call and can reach the timed dismissal.
            scope.launch {
                showErrorAlert(errorAlert)
            }
            // Keeps the alert visible for five seconds before dismissing it
            delay(5000L)
            errorAlert.currentIdsAlertData?.dismiss()
        }
        else -> {}
    }
}
