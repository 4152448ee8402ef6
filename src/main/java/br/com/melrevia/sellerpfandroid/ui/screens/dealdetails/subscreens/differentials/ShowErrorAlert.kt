/*
 * Asks the given alert host to show its alert.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

suspend fun showErrorAlert(errorAlert: IdsAlertHost) {
    errorAlert.showIdsAlert()
}
