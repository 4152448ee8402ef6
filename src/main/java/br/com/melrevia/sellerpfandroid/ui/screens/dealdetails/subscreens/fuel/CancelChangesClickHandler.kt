/*
 * Handles the cancel button of the changes action sheet. It logs a navigation analytics event
 * tagged with the screen title, then runs the cancel callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class CancelChangesClickHandler(
    private val sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val onCancelActionSheetButtonClicked: () -> Unit

) : (IdsMainButtonStateType) -> Unit {


    override fun invoke(state: IdsMainButtonStateType) {

        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(
                eventScreenTitle
            )
        )

        // Runs only after sendFirebaseEvent returns. The button state argument plays no part.
        onCancelActionSheetButtonClicked()
    }
}
