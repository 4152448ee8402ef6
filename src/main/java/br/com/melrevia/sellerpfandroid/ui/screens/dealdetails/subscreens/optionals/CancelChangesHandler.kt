/*
 * Builds the callback for the cancel-changes action-sheet button. On each click it first sends a
 * navigation_click analytics event built from eventScreenTitle, then calls
 * onCancelActionSheetButtonClicked, so the event is logged before any navigation that call
 * triggers.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal fun cancelChangesHandler(
    sendFirebaseEvent: (String, Bundle) -> Unit,
    eventScreenTitle: String,
    onCancelActionSheetButtonClicked: () -> Unit
): (IdsMainButtonStateType) -> Unit = {
    sendFirebaseEvent(
        "navigation_click",
        GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
    )
    onCancelActionSheetButtonClicked()
}
