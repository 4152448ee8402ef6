/*
 * Shows the error alert through the given IdsAlertHost, and must be called from a coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal class ShowErrorAlertAction(private val errorAlert: IdsAlertHost) {
    suspend operator fun invoke() {
        errorAlert.showIdsAlert()
    }
}
