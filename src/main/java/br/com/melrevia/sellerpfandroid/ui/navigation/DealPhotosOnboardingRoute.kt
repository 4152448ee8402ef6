/*
 * Composes the photos onboarding screen, which needs no deal and only receives the navigation
 * controller and the module's event sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.onboarding.DealPhotosOnboardingScreen

internal class DealPhotosOnboardingRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        // No saved-state lookup is made here, so this destination renders regardless of what the
        // previous entry holds.
        DealPhotosOnboardingScreen(navController, startModuleData.sendFirebaseEvent)
    }
}
