/*
 * Wraps a no-argument save callback as a click handler that takes a button state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

private class PhotoSaveButtonClick(
    private val onSaveButtonClicked: () -> Unit,
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // The state argument is ignored.
        onSaveButtonClicked.invoke()
    }
}
