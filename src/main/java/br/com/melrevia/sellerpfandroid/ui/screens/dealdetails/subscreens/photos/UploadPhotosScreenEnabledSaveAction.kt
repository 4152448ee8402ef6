/*
 * Save click handler that forwards to the save callback only when the button state captured at
 * construction is ENABLED.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class UploadPhotosScreenEnabledSaveAction(
    private val buttonStateType: IdsMainButtonStateType,
    private val onSaveButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any other state makes the click a no-op. The state is fixed per instance, so a new
        // instance is needed when it changes.
        if (buttonStateType == IdsMainButtonStateType.ENABLED) {
            onSaveButtonClicked()
        }
    }
}
