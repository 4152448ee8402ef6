/*
 * Reacts to one view-model validation event. A reactivation success or error shows the matching
 * alert and dismisses it after 5000 ms, suspending the caller meanwhile. A redirect-token result
 * opens the view model's redirect URL and hides the action sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.core.content.ContextCompat
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handleUiValidationEvent(
    event: DealDetailsViewModel.UiValidationEvent?,
    viewModel: DealDetailsViewModel,
    scope: CoroutineScope,
    reactivateDealAlertHost: IdsAlertHost,
    errorAlertHost: IdsAlertHost,
    context: Context,
    redirectActionSheet: ModalBottomSheetState
){
    // A null event, or any other event type, falls to the empty else branch.
    when (event) {
        is DealDetailsViewModel.UiValidationEvent.DealReactivateSuccess -> {
            // Refreshes the deal before the alert appears.
            viewModel.getDealUpdated()
            scope.launch {
                showReactivateDealAlert(reactivateDealAlertHost)
            }
            // The alert runs in its own coroutine, so this wait runs alongside it; if the host has
            // no current alert, nothing is dismissed.
            delay(5000)
            reactivateDealAlertHost.currentIdsAlertData?.dismiss()
            return
        }

        is DealDetailsViewModel.UiValidationEvent.DealReactivateError -> {
            scope.launch {
                showErrorAlert(errorAlertHost)
            }
            delay(5000)
            errorAlertHost.currentIdsAlertData?.dismiss()
            return
        }

        is DealDetailsViewModel.UiValidationEvent.GetRedirectTokenFinish -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getRedirectURL()))
            ContextCompat.startActivity(context, intent, null)
            redirectActionSheet.hide()
        }

        else -> {
        }
    }
}
