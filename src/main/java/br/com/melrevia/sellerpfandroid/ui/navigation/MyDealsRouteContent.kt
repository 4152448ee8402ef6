/*
 * Draws the My Deals destination: on each invoke it reads the optional "isDealDeactivated" string
 * from the back stack entry's arguments, clears those arguments, and passes the value to
 * MyDealsScreen along with both controllers and the two callbacks from StartSellerModuleData.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsScreen
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class MyDealsRouteContent(
    private val navController: NavHostController,
    private val navHostController: NavController,
    private val startModuleData: StartSellerModuleData
) : Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        val navArgumentsIsDealDeactivated =
            navBackStackEntry.arguments?.getString("isDealDeactivated")
        // The flag was already copied into a local, so the screen still receives it even though
        // the bundle is emptied here.
        navBackStackEntry.arguments?.clear()
        MyDealsScreen(
            navController,
            navHostController,
            navArgumentsIsDealDeactivated,
            startModuleData.sendFirebaseEvent,
            startModuleData.showWhatsappScamSecurityTipsSheet,
            composer,
            72,
            0
        )
    }
}
