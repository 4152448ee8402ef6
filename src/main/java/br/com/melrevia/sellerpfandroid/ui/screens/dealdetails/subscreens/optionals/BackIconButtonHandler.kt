/*
 * Adapts onBackButtonClicked into an icon-button callback that ignores the IdsIconButtonStateType
 * argument it receives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal fun backIconButtonHandler(onBackButtonClicked: () -> Unit): (IdsIconButtonStateType) -> Unit = {
    onBackButtonClicked()
}
