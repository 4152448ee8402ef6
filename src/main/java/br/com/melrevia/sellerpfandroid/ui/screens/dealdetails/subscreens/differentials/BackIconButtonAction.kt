/*
 * Adapts a back callback to an icon button handler, ignoring the button state it is passed.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

fun backIconButtonAction(
    onBackButtonClicked: () -> Unit
): (IdsIconButtonStateType) -> Unit = {
    onBackButtonClicked()
}
