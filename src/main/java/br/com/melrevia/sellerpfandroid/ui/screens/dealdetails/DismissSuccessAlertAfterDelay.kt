/*
 * Shows a success alert on the given host and dismisses the host's current alert 5000 ms later.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun dismissSuccessAlertAfterDelay(
    scope: CoroutineScope,
    successAlert : IdsAlertHost
){
    // Launched separately so the countdown starts without waiting for showSuccessAlert.
    scope.launch {
        showSuccessAlert(successAlert)
    }
    delay(5000)
    successAlert.currentIdsAlertData?.dismiss()
}
