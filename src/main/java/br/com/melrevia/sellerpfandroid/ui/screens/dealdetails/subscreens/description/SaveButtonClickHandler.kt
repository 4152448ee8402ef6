/*
 * Handles the save button. Clicks are ignored while the view model's button flag is off; otherwise
 * it logs an analytics event and then forwards a save click to the view model.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle

internal class SaveButtonClickHandler(
    private val viewModel: DealDescriptionViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        if (viewModel.isButtonEnabled.value) {
            // Logged before the save event is dispatched, so the click is recorded whatever the
            // later save result.
            sendFirebaseEvent(
                "navigation_click",
                DealDetailsEditEventsBundle.createSaveDescriptionChangesFirebaseEventBundle(),
            )

            viewModel.onEvent(DealDescriptionScreenEvent.SaveButtonClicked)
        }
    }
}
