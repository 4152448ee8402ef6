/*
 * Shows the deal differentials items screen for the deal stored under "deal" in the previous back
 * stack entry's saved state, passing along the navigation controller and the module's event
 * sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials.DealDescriptionItemsScreen

internal class DealDifferentialsRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        // When no deal was handed over, nothing is composed, so this destination renders blank.
        deal?.let { DealDescriptionItemsScreen(navController, it, startModuleData.sendFirebaseEvent) }
    }
}
