/*
 * Shows the success alert; dismissSuccessAlertAfterDelay launches it and later dismisses it.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showSuccessAlert(
    sucessAlert : IdsAlertHost
){
    sucessAlert.showIdsAlert()
    return
}
