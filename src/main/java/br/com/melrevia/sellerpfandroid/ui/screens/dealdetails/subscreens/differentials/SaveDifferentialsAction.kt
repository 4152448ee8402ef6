/*
 * Builds a save-button handler that logs a "navigation_click" analytics event carrying the screen
 * title and twelve selection flags, then runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

/**
 * Sorting by id decides which item feeds which event argument, whatever the list order. For
 * example, items with ids 7, 2, 5 become 2, 5, 7, so id 2's flag goes first. The list needs at
 * least twelve items, or the indexing throws IndexOutOfBoundsException, and items past the twelfth
 * are not logged.
 */
fun saveDifferentialsAction(
    descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    sendFirebaseEvent: (eventName: String, parameters: Bundle) -> Unit,
    eventScreenTitle: String,
    onSaveButtonClicked: () -> Unit
): (IdsMainButtonStateType) -> Unit = {
    val sortedList = descriptionItemsOptions.value.sortedBy { it.id }
    sendFirebaseEvent(
        "navigation_click",
        DealDetailsEditEventsBundle.createConfirmDifferentialsChangesActionSheetFirebaseEventBundle(
            eventScreenTitle,
            sortedList[0].selected.value,
            sortedList[1].selected.value,
            sortedList[2].selected.value,
            sortedList[3].selected.value,
            sortedList[4].selected.value,
            sortedList[5].selected.value,
            sortedList[6].selected.value,
            sortedList[7].selected.value,
            sortedList[8].selected.value,
            sortedList[9].selected.value,
            sortedList[10].selected.value,
            sortedList[11].selected.value,
        )
    )
    onSaveButtonClicked()
}
