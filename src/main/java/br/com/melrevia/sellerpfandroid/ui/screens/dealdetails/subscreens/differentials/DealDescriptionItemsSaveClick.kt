/*
 * Builds the click handler for the save button on the description items screen. When the button is
 * enabled, it reads the selected flag of the first twelve options in id order and sends them
 * together in one "navigation_click" analytics event. It then calls onSaveButtonClicked, so the
 * event is always sent before the save action runs. In any other button state the click does
 * nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

/**
 * The buttonState checked here is the one captured when the handler is built, and the state passed
 * in on click is ignored. The handler must therefore be rebuilt whenever the button state changes,
 * or the check goes stale.
 */
internal fun DealDescriptionItemsSaveClick(
    buttonState: IdsMainButtonStateType,
    descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    sendFirebaseEvent: (String?, Bundle) -> Unit,
    onSaveButtonClicked: () -> Unit,
    ) = { _: IdsMainButtonStateType ->
    if (buttonState == IdsMainButtonStateType.ENABLED) {

        // Each position in the sorted list maps to a fixed parameter of the event bundle
        val sortedItems = descriptionItemsOptions.value.sortedBy { it.id }

        // Sorting by id makes the mapping independent of display order. For example, ids 7, 2, 11
        // sort to 2, 7, 11, so the item with id 2 always fills the first flag. The list needs at
        // least twelve items, because fewer makes this indexing throw IndexOutOfBoundsException.
        val isAutomaticCheckHistoryChecked = sortedItems[0].selected.value
        val isDamageReportChecked = sortedItems[1].selected.value
        val isRevisionChecked = sortedItems[2].selected.value
        val isSpareTireChecked = sortedItems[3].selected.value
        val isExtraKeyChecked = sortedItems[4].selected.value
        val isFactoryAccessoriesChecked = sortedItems[5].selected.value
        val isDealerOnlyChecked = sortedItems[6].selected.value
        val isOnceOwnerChecked = sortedItems[7].selected.value
        val isExchangeProposalChecked = sortedItems[8].selected.value
        val isWarrantyChecked = sortedItems[9].selected.value
        val isFinanceChecked = sortedItems[10].selected.value
        val hasBadWord = sortedItems[11].selected.value

        sendFirebaseEvent(
            "navigation_click",
            DealDetailsEditEventsBundle.createSaveDifferentialsChangesFirebaseEventBundle(
                isAutomaticCheckHistoryChecked = isAutomaticCheckHistoryChecked,
                isDamageReportChecked = isDamageReportChecked,
                isRevisionChecked = isRevisionChecked,
                isSpareTireChecked = isSpareTireChecked,
                isExtraKeyChecked = isExtraKeyChecked,
                isFactoryAccessoriesChecked = isFactoryAccessoriesChecked,
                isDealerOnlyChecked = isDealerOnlyChecked,
                isOnceOwnerChecked = isOnceOwnerChecked,
                isExchangeProposalChecked = isExchangeProposalChecked,
                isWarrantyChecked = isWarrantyChecked,
                isFinanceChecked = isFinanceChecked,
                isHasBadWordChecked = hasBadWord,
            )
        )

        // This runs only on the enabled path, after the analytics event has been sent.
        onSaveButtonClicked()
    }
}
