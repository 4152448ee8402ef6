/*
 * Hides the back, back-to-price and save-to-price sheets in turn, then sends the view model a save
 * event, so the trim is saved only after every sheet has closed.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetsAndSaveTrim(
    backActionSheet: ModalBottomSheetState,
    backToPriceActionSheet: ModalBottomSheetState,
    saveToPriceActionSheet: ModalBottomSheetState,
    viewModel: DealTrimViewModel,
) {
    backActionSheet.hide()
    backToPriceActionSheet.hide()
    saveToPriceActionSheet.hide()

    viewModel.onEvent(DealTrimScreenEvent.SaveButtonClicked)
}
