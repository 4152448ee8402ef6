/*
 * Handles a save button click: when the button is enabled, it logs a navigation_click event with
 * the selected option and screen title, then runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal class SaveButtonClickAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val options: List<Int>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: Int
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // Clicks in any other state do nothing, with neither logging nor saving.
        if (state == IdsMainButtonStateType.ENABLED) {
            // This is null when selectedOption is absent from options, and the event then reports
            // it as "null".
            val selectedOptionInfo = options.firstOrNull{ it == selectedOption }
            sendFirebaseEvent(
                "navigation_click",
                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    selectedOptionInfo.toString(),
                    eventScreenTitle
                )
            )
            onSaveButtonClicked();
        }
    }

}
