/*
 * Builds a click handler for the cancel-changes action sheet button that logs analytics before
 * notifying the caller.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

fun CancelChangesActionSheetClick(
    sendFirebaseEvent: (String, Bundle) -> Unit,
    eventScreenTitle: String,
    onCancelActionSheetButtonClicked: () -> Unit,
): (IdsMainButtonStateType) -> Unit {
    // The button state argument is ignored; the event is sent first, then the cancel callback
    // runs.
    return {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
        )
        onCancelActionSheetButtonClicked()
    }
}
