/*
 * Shows the differentials destination. It takes the Deal the previous back stack entry saved under
 * "deal" and renders DealDescriptionItemsScreen for it, with the nav controller and the module's
 * Firebase event sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class DifferentialsRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    public override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int,
    ) {
        val deal =
                navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")
        // Without a saved deal nothing is composed, so the destination stays blank.
        if (deal != null) {
            br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials.DealDescriptionItemsScreen(navController,
                    deal,
                    startModuleData.sendFirebaseEvent, composer, 72)
        }
    }
}
