/*
 * Builds a cancel-button handler that logs a "navigation_click" analytics event for the given
 * screen title, then invokes the cancel callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

fun cancelChangesAction(
    sendFirebaseEvent: (eventName: String, parameters: Bundle) -> Unit,
    eventScreenTitle: String,
    onCancelActionSheetButtonClicked: () -> Unit
): (IdsMainButtonStateType) -> Unit = {
    sendFirebaseEvent(
        "navigation_click",
        GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(
            eventScreenTitle
        )
    )
    onCancelActionSheetButtonClicked()
}
