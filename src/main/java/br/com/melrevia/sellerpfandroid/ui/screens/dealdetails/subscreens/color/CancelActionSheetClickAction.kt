/*
 * Handles a click on the action sheet's cancel button. It first sends a navigation_click analytics
 * event built from the screen title, then runs the cancel callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class CancelActionSheetClickAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val onCancelActionSheetButtonClicked: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(type: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click", GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(
                eventScreenTitle
            )
        )
        // This runs only after sendFirebaseEvent returns, so an exception thrown while sending the
        // event skips the callback.
        onCancelActionSheetButtonClicked()
    }
}
