/*
 * Handles the cancel button of the price change action sheet: when invoked, it sends a
 * "navigation_click" event whose bundle is built from the screen title, then pops the navigation
 * back stack.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import androidx.navigation.NavHostController

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class DealPriceCancelSheetAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val navController: NavHostController,
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
        )
        // Runs only after the event has been sent, so the event is recorded before navigation; the
        // button state passed to invoke is not used.
        navController.popBackStack()
    }
}
