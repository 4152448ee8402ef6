/*
 * Suspending function that just calls showIdsAlert on the given alert host.
 */
package br.com.melrevia.androidapp.presentation.compose

import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost

suspend fun layoutLocationPageShowAlert(
    alertState: IdsAlertHost
) {
    alertState.showIdsAlert()
}
