/*
 * Maps each validation event from the trim view model to a UI reaction. A successful save
 * navigates to deal details, a failed save shows a timed error alert, and a needed price change
 * opens the save-to-price sheet. Because the function suspends, its caller's coroutine waits
 * through the alert delay and the sheet animation. Any other event is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handleUiValidationEvent(
    event: DealTrimViewModel.UiValidationEvent,
    deal: Deal?,
    navController: NavHostController,
    scope: CoroutineScope,
    errorAlert: IdsAlertHost,
    needsToUpdatePrice: MutableState<Boolean>,
    saveToPriceActionSheet: ModalBottomSheetState,
){
    when(event){
        is DealTrimViewModel.UiValidationEvent.SaveTrimSuccess -> {
            // Requires a non-null deal, because the !! throws NullPointerException when it is
            // null.
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController,
                isDealUpdated = true,
                deal!!.id,
            )
        }
        is DealTrimViewModel.UiValidationEvent.SaveTrimError -> {
            // Show the error alert and dismiss it after five seconds
            scope.launch { errorAlert.showIdsAlert() }
            // The alert is launched in its own coroutine, so this one can wait the five seconds at
            // the same time. Afterwards it dismisses whatever alert is current, if there is one.
            delay(5000)
            errorAlert.currentIdsAlertData?.dismiss()
        }
        is DealTrimViewModel.UiValidationEvent.NeedsToUpdatePrice -> {
            // Sets the shared flag before the sheet opens, so other code reading this state sees
            // that the price must be updated.
            needsToUpdatePrice.value = true
            if(needsToUpdatePrice.value){
                // Suspends until the bottom sheet has finished showing.
                saveToPriceActionSheet.show()
            }
        }
        else -> {}
    }
}
