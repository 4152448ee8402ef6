/*
 * Composes the deal price screen with three inputs: the deal read from the previous destination's
 * saved state under "deal", a view model obtained from Koin, and the module's event sender. The
 * deal may be null and is passed through unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.DealPriceScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

internal class DealPriceRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        // This is read from the previous entry on each composition, so it reflects whatever that
        // entry stored before navigating here.
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        // The view model's Koin factory takes the module's event sender.
        DealPriceScreen(
            navController,
            deal,
            getViewModel(parameters = { parametersOf(startModuleData.sendFirebaseEvent) }),
            startModuleData.sendFirebaseEvent
        )
    }
}
