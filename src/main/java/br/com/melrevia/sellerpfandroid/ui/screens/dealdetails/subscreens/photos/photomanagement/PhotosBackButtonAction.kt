/*
 * Adapts a plain back callback to the icon button's click signature. The button state is
 * discarded, and the callback runs on every invocation.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class PhotosBackButtonAction(
    private val onBackButtonClicked: () -> Unit,
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
