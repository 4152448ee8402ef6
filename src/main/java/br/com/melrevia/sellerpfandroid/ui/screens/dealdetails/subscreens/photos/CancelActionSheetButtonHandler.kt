/*
 * Adapts a no-argument cancel callback to the main button click signature, which takes an
 * IdsMainButtonStateType.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class CancelActionSheetButtonHandler(private val onCancelActionSheetButtonClicked: () -> Unit) :
    (IdsMainButtonStateType) -> Unit {

    /**
     * The state argument is ignored.
     */
    override fun invoke(state: IdsMainButtonStateType) {
        onCancelActionSheetButtonClicked.invoke()
    }
}
