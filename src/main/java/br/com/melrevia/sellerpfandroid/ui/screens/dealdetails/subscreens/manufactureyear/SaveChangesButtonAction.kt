/*
 * Handles save-changes clicks only in the enabled state: it logs a navigation_click event with the
 * chosen year and screen title, then saves.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal class SaveChangesButtonAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val options: List<Int>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: Int
): (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // Other states ignore the click entirely.
        if (state == IdsMainButtonStateType.ENABLED) {
            // A selection outside the options gives null, which is logged as the text "null". For
            // example, 2022 among [2020, 2021] gives null.
            val selectedYear = options.firstOrNull { it == selectedOption }
            sendFirebaseEvent(
                "navigation_click",
                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    selectedYear.toString(),
                    eventScreenTitle
                )
            )
            onSaveButtonClicked()
        }
    }
}
