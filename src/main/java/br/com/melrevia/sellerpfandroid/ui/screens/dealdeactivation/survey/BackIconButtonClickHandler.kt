/*
 * Adapts the back callback to an icon button's click signature: the passed button state is
 * ignored, so every click goes back.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class BackIconButtonClickHandler(
    private val onBackButtonClicked: () -> Unit
): (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) = onBackButtonClicked()
}
