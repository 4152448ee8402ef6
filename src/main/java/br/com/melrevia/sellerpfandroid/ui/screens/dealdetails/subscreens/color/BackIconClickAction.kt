/*
 * Adapts a back callback to the icon-button click signature, ignoring the passed button state and
 * forwarding every click to the callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class BackIconClickAction(
    private val onBackButtonClicked: () -> Unit
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(type: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
