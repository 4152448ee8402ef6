/*
 * Handles the cancel choice of the save-changes action sheet by logging a navigation_click
 * analytics event for the screen title, then running the sheet's back callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal class CancelChangesActionSheetAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val onActionSheetBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The event is sent before the callback runs.
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
        )
        onActionSheetBackButtonClicked()
    }

}
