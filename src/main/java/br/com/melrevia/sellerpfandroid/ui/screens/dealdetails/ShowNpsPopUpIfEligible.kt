/*
 * Opens the NPS bottom sheet for an active deal that passes the five-day publication check, if its
 * first pop-up record is absent or neither answered nor viewed.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.compose.material.ModalBottomSheetState
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus

internal suspend fun showNpsPopUpIfEligible(
    deal: Deal,
    sheetState: ModalBottomSheetState,
    viewModel: DealDetailsViewModel
){
    if (deal.status == DealStatus.ACTIVE && isGreaterThan5DaysFromNow(
            deal.publicationDate
        ) && (deal.popUpControl.isEmpty() || (!deal.popUpControl[0].answered && !deal.popUpControl[0].viewed))
    ) {

        sheetState.show()
        // Runs only after show() returns, recording a pop-up control for this deal.
        viewModel.createNpsPopUpControl(deal, false)
    }
}
