/*
 * Adapts a back callback to the icon-button click signature, forwarding every click.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class BackIconClickHandler(
    private val onBackButtonClicked: () -> Unit
): (IdsIconButtonStateType) -> Unit {

    /**
     * The button state is ignored, so every click runs the callback.
     */
    override fun invoke(state: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
