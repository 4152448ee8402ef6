/*
 * Reacts to save results from DealPriceViewModel. On success it navigates to the deal detail
 * screen for the current deal, and on error it shows an alert and dismisses it after a delay. Any
 * other event kind is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import androidx.navigation.NavHostController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HandleValidationEventAction(
    private val deal: Deal?,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val errorAlert: IdsAlertHost
) {
    suspend operator fun invoke(event: DealPriceViewModel.UiValidationEvent) {
        when (event) {
            is DealPriceViewModel.UiValidationEvent.SavePriceSuccess -> {
                val id = deal!!.id
                AppNavigationUtils.navigateToDealDetailWithArguments(navController, true, id)
            }

            is DealPriceViewModel.UiValidationEvent.SavePriceError -> {
                // The alert is launched separately so that showing it does not hold up this
                // function, which then runs its own wait before dismissing.
                scope.launch {
                    ShowErrorAlertAction(errorAlert).invoke()
                }
                // Dismiss the error alert after five seconds
                delay(5000)
                // If no alert data is current when the delay ends, nothing is dismissed.
                errorAlert.currentIdsAlertData?.dismiss()
            }

            else -> Unit
        }
    }
}
