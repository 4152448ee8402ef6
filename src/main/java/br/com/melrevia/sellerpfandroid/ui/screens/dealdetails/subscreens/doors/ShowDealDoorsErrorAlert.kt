/*
 * Shows the alert held by the given host; it must run inside a coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

suspend fun showDealDoorsErrorAlert(
    errorAlert: IdsAlertHost
) {
    errorAlert.showIdsAlert()
}
