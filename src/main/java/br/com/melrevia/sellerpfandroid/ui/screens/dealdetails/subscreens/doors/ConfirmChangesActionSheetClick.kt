/*
 * Builds the confirm-changes action sheet handler: it logs the selected doors option, then
 * triggers the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

fun ConfirmChangesActionSheetClick(
    sendFirebaseEvent: (String, Bundle) -> Unit,
    doorsOptions: MutableState<List<Int>>,
    eventScreenTitle: String,
    onSaveButtonClicked: () -> Unit,
    selectedOption: MutableState<Int>,
): (IdsMainButtonStateType) -> Unit {
    return {
        // Both states are read at click time, so options [2, 4] with selection 4 log "4", while a
        // selection missing from the list logs "null".
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                doorsOptions.value.find { it == selectedOption.value }.toString(),
                eventScreenTitle
            )
        )
        onSaveButtonClicked()
    }
}
