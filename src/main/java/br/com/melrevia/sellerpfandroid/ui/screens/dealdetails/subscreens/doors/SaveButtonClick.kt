/*
 * Builds the save button's click handler: when enabled, it logs the selected doors option to
 * analytics, then calls the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

fun SaveButtonClick(
    buttonState: IdsMainButtonStateType,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    doorsOptions: MutableState<List<Int>>,
    eventScreenTitle: String,
    onSaveButtonClicked: () -> Unit,
    selectedOption: MutableState<Int>,
): (IdsMainButtonStateType) -> Unit {
    return {
        // The check uses the state captured when the handler was built, not the lambda's argument,
        // so any state other than ENABLED makes clicks do nothing.
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            sendFirebaseEvent(
                "navigation_click",
                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    doorsOptions.value.find { it == selectedOption.value }.toString(),
                    eventScreenTitle
                )
            )
            onSaveButtonClicked()
        }
    }
}
