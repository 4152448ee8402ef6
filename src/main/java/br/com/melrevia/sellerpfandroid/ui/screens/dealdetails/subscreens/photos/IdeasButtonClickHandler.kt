/*
 * Adapts a no-argument ideas callback to the icon button click signature, which takes an
 * IdsIconButtonStateType.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class IdeasButtonClickHandler(private val onIdeasButtonClicked: () -> Unit) :
    (IdsIconButtonStateType) -> Unit {

    /**
     * The state argument is ignored.
     */
    override fun invoke(state: IdsIconButtonStateType) {
        onIdeasButtonClicked.invoke()
    }
}
