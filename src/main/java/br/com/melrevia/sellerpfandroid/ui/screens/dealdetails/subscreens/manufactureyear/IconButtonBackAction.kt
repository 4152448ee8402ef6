/*
 * Adapts a back callback to an icon-button handler, ignoring the passed button state and always
 * running the callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class IconButtonBackAction(private val onBackButtonClicked: () -> Unit) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) = onBackButtonClicked()
}
