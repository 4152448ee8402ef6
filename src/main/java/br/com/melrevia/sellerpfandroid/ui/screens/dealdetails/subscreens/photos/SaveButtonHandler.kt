/*
 * Adapts a no-argument save callback to the main button click signature, which takes an
 * IdsMainButtonStateType.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class SaveButtonHandler(private val onSaveButtonClicked: () -> Unit) : (IdsMainButtonStateType) -> Unit {

    /**
     * The state argument is ignored.
     */
    override fun invoke(state: IdsMainButtonStateType) {
        onSaveButtonClicked.invoke()
    }
}
