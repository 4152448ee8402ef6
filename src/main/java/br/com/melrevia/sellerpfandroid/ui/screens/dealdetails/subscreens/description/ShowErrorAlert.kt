/*
 * Shows the host's alert and suspends while showIdsAlert does, so callers launch it in a
 * coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showErrorAlert(
    errorAlert: IdsAlertHost,
) {
    errorAlert.showIdsAlert()
}
