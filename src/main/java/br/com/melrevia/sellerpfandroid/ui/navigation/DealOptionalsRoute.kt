/*
 * Shows the deal optionals screen for the deal placed under "deal" in the previous back stack
 * entry's saved state, together with the navigation controller and the module's event sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals.DealOptionalsScreen

internal class DealOptionalsRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        // A null deal, from a missing previous entry or key, leaves this destination blank.
        deal?.let { DealOptionalsScreen(navController, it, startModuleData.sendFirebaseEvent) }
    }
}
