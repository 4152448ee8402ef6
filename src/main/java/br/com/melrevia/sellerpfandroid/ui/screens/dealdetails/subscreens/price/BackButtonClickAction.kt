/*
 * Decides what the price screen's back button does: it either toggles the back bottom sheet or
 * leaves the screen.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackButtonClickAction(
    private val viewModel: DealPriceViewModel,
    private val penultimateScreenRoute: String,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val backSheetState: ModalBottomSheetState
) {
    operator fun invoke() {
        when {
            // Both conditions must hold for the sheet to be used, so coming from the Trim route
            // always pops directly, whatever the button state. The sheet toggle suspends, so it is
            // launched in the given scope rather than called here.
            viewModel.enableButton.value && penultimateScreenRoute != SellerAppScreens.Trim.route -> coroutineScope.launch {
                ToggleBackSheetAction(backSheetState).invoke()
            }
            else -> {
                navController.popBackStack()
            }
        }
    }
}
