/*
 * Displays the host's alert, suspending for as long as its show call does.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

suspend fun showErrorAlert(errorAlert: IdsAlertHost) {
    errorAlert.showIdsAlert()
}
