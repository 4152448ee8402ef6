/*
 * Reacts to the outcome of saving a survey answer. On success it navigates to My Deals with the
 * deactivated type; on error it shows an alert on the given scope and dismisses it after five
 * seconds.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.DealDeactivationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UiValidationEventHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val errorAlert: IdsAlertHost,
) {
    suspend operator fun invoke(event: DealDeactivationSurveyViewModel.UiValidationEvent) {
        when (event) {
            is DealDeactivationSurveyViewModel.UiValidationEvent.SaveSurveyAnswerSuccess -> {
                navController.navigate(SellerAppScreens.MyDeals.passArgument(DealDeactivationType.Deactivated.name)) {
                    // Pops down to the existing My Deals entry and keeps it, so the new My Deals
                    // entry sits directly on top of it.
                    popUpTo(SellerAppScreens.MyDeals.route) { inclusive = false }
                }
            }

            is DealDeactivationSurveyViewModel.UiValidationEvent.SaveSurveyAnswerError -> {
                coroutineScope.launch {
                    // A child coroutine shows the alert, so the 5000 ms timer starts at once
                    // rather than after showIdsAlert returns.
                    launch { errorAlert.showIdsAlert() }
                    delay(5000L)
                    errorAlert.currentIdsAlertData?.dismiss()
                }
            }
        }
    }
}
