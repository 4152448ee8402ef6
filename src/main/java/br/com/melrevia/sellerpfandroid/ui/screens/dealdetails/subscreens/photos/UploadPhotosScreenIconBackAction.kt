/*
 * Adapts the back callback to the icon button's click signature, and every invoke calls the
 * callback whatever state is passed in.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class UploadPhotosScreenIconBackAction(
    private val onBackButtonClicked: () -> Unit
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(stateType: IdsIconButtonStateType) {
        onBackButtonClicked()
    }
}
