/*
 * Adapts the save callback to the main button's click signature. It gates the callback on a button
 * state fixed at construction.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class PhotosSaveButtonAction(
    private val buttonStateType: IdsMainButtonStateType,
    private val onSaveButtonClicked: () -> Unit,
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // Checks the captured state, not the invoked one, so an instance keeps the enabled or
        // disabled behaviour it was built with.
        if (buttonStateType == IdsMainButtonStateType.ENABLED) {
            onSaveButtonClicked()
        }
    }
}
