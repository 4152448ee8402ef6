/*
 * Shows an alert through the given alert host by calling showIdsAlert from a suspending context.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showErrorAlert(errorAlert: IdsAlertHost) {
    errorAlert.showIdsAlert()
}
