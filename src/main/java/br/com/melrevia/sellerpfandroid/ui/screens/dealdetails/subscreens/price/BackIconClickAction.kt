/*
 * Handles a tap on the back icon with the same rule as BackButtonClickAction, except that the
 * sheet is toggled through ToggleBackSheetFromIconAction.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackIconClickAction(
    private val viewModel: DealPriceViewModel,
    private val penultimateScreenRoute: String,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val backSheetState: ModalBottomSheetState
) {
    operator fun invoke(state: IdsIconButtonStateType) {
        // When enableButton is true and the previous route is not Trim, the back sheet is shown or
        // hidden in a launched coroutine. In every other case, including any icon state, the
        // screen is popped from the back stack.
        when {
            viewModel.enableButton.value && penultimateScreenRoute != SellerAppScreens.Trim.route -> coroutineScope.launch {
                ToggleBackSheetFromIconAction(backSheetState).invoke()
            }
            else -> {
                navController.popBackStack()
            }
        }
    }
}
