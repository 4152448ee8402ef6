/*
 * Shows the error alert on the given host, suspending as showIdsAlert does.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

internal suspend fun showErrorAlert(
    errorAlertHost: IdsAlertHost
){
    errorAlertHost.showIdsAlert()
    return
}
