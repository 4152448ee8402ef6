/*
 * Shows the alert host's alert; it must run in a coroutine because it suspends.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showErrorAlert(
    errorAlert: IdsAlertHost,
) {
    errorAlert.showIdsAlert()
}
