/*
 * Composes the deal doors screen for a navigation entry, using the Deal that the preceding back
 * stack entry stored under "deal" in its saved state.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors.DealDoorsScreen

internal class DoorsDestination(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val data = navController.previousBackStackEntry?.savedStateHandle?.get<Deal?>("deal")
        // With no preceding entry or no stored deal, the screen is skipped.
        data?.let {
            DealDoorsScreen(navController, it, startModuleData.sendFirebaseEvent)
        }
    }
}
