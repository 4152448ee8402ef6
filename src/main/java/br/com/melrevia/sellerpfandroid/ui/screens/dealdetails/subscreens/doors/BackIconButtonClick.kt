/*
 * Wraps a no-argument back callback as an icon-button handler that ignores the passed state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

fun BackIconButtonClick(onBackButtonClicked: () -> Unit): (IdsIconButtonStateType) -> Unit {
    return { onBackButtonClicked() }
}
