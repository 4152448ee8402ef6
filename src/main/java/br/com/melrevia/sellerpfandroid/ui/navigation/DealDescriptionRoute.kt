/*
 * Renders the deal description screen, handing it the deal that the previous destination stored
 * under "deal", together with the navigation controller and the module's event sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description.DealDescriptionScreen

internal class DealDescriptionRoute (
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        // This is null when there is no previous entry or no value under "deal", and the screen is
        // still composed with that null deal.
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        DealDescriptionScreen(
            deal,
            navController,
            startModuleData.sendFirebaseEvent
        )
    }
}
