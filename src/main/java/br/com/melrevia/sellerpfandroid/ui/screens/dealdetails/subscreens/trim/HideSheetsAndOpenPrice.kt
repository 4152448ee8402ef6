/*
 * Closes the back, back-to-price and save-to-price sheets one after another. It then hands the
 * current deal to the navigation controller and opens the price screen. Each hide suspends, so
 * navigation starts only after every sheet is hidden.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

internal suspend fun hideSheetsAndOpenPrice(
    backActionSheet: ModalBottomSheetState,
    backToPriceActionSheet: ModalBottomSheetState,
    saveToPriceActionSheet: ModalBottomSheetState,
    navController: NavHostController,
    viewModel: DealTrimViewModel,
) {
    backActionSheet.hide()
    backToPriceActionSheet.hide()
    saveToPriceActionSheet.hide()
    // The view model's deal must already be loaded, since !! throws if it is null.
    val deal = viewModel.state.deal!!
    navController.setStateHandle(deal)
    navController.navigate(SellerAppScreens.Price.route)
}
