/*
 * When the sheet's continue choice is taken, logs a navigation_click event with the selected
 * option and screen title, then runs the continue callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal class ConfirmChangesActionSheetAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val options: List<Int>,
    private val eventScreenTitle: String,
    private val onActionSheetContinueButtonClicked: () -> Unit,
    private val selectedOption: Int
) : () -> Unit {
    override fun invoke() {
        // Matches selectedOption against options: with options [1, 2], selecting 2 reports "2",
        // and selecting 5 reports "null" after toString.
        val selectedOptionInfo = options.firstOrNull{ it == selectedOption }
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                selectedOptionInfo.toString(),
                eventScreenTitle
            )
        )
        onActionSheetContinueButtonClicked()
    }

}
