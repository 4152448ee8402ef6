/*
 * Draws the photos onboarding destination by calling DealPhotosOnboardingScreen with the
 * navigation controller and the event callback from StartSellerModuleData; unlike the other photo
 * routes, it reads no Deal and resolves no view model.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.onboarding.DealPhotosOnboardingScreen
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class PhotosOnboardingRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) : Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        DealPhotosOnboardingScreen(navController, startModuleData.sendFirebaseEvent, composer, 8)
    }
}
