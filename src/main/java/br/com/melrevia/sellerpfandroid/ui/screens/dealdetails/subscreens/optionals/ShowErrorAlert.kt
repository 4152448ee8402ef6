/*
 * Shows the alert held by errorAlert, suspending while showIdsAlert runs.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showErrorAlert(errorAlert: IdsAlertHost) {
    errorAlert.showIdsAlert()
}
