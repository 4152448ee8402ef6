/*
 * Handles the action sheet's cancel button by logging a navigation click event built from the
 * screen title, then running the cancel callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

private class CancelActionSheetClick(
    private val sendFirebaseEvent: (eventName: String?, bundle: Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val onCancelActionSheetButtonClicked: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    /**
     * The button state is ignored, so every click logs the event and cancels. The event is sent
     * before the callback runs.
     */
    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
        )

        onCancelActionSheetButtonClicked()
    }
}
