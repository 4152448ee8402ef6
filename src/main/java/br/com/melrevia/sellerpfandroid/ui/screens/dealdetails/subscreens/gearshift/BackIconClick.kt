/*
 * Adapts a no-argument back callback to the icon button's click signature by ignoring the button
 * state it receives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

private class BackIconClick(
    private val onBackButtonClicked: () -> Unit
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
