/*
 * Draws the Performance destination: it takes the Deal saved under "deal" in the savedStateHandle
 * of the entry below this one and gives it, the controller and the two StartSellerModuleData
 * callbacks to PerformanceScreen.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.performance.PerformanceScreen
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class PerformanceRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) : Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        PerformanceScreen(
            navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal"),
            navController,
            startModuleData.sendFirebaseEvent,
            startModuleData.showWhatsappScamSecurityTipsSheet,
            composer,
            72
        )
    }
}
