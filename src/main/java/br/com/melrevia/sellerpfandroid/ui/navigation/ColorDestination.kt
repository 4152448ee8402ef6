/*
 * Composes the deal color screen for a navigation entry, using the Deal that the preceding back
 * stack entry stored under "deal" in its saved state.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.DealColorScreen

internal class ColorDestination(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val data = navController.previousBackStackEntry?.savedStateHandle?.get<Deal?>("deal")
        // With no preceding entry or no stored deal, nothing is drawn.
        data?.let {
            DealColorScreen(navController, it, startModuleData.sendFirebaseEvent)
        }
    }
}
