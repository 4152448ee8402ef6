/*
 * Suspending effect that shows the alert held by the given alert host; it must be run from a
 * coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

class ShowErrorAlertEffect(
    private val errorAlert: IdsAlertHost
) {

    suspend operator fun invoke() {
        errorAlert.showIdsAlert()
    }

}
