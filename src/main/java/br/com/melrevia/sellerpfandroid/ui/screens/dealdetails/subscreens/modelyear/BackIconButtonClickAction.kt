/*
 * Adapts a no-argument back callback to the icon button's click type; the received state is
 * ignored, so every click forwards.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class BackIconButtonClickAction(private val onBackButtonClicked: () -> Unit) : (IdsIconButtonStateType) -> Unit{
    override fun invoke(state: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
