/*
 * Shows the deal description destination. It passes the Deal saved under "deal" on the previous
 * back stack entry, the nav controller and the Firebase event sender to DealDescriptionScreen.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class DescriptionRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    public override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int,
    ) {
        // This is null when there is no previous entry or no "deal" key, and the screen is still
        // called with that null.
        val deal =
                navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")
        br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description.DealDescriptionScreen(deal,
                navController, startModuleData.sendFirebaseEvent, composer, 72)
    }
}
