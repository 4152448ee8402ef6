/*
 * Shows the optionals destination. It passes the Deal saved under "deal" on the previous back
 * stack entry to DealOptionalsScreen, with the nav controller and the module's Firebase event
 * sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class OptionalsRouteContent(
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
        // With no saved deal nothing is composed, and the destination stays blank.
        if (deal != null) {
            br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals.DealOptionalsScreen(navController,
                    deal, startModuleData.sendFirebaseEvent, composer, 72)
        }
    }
}
