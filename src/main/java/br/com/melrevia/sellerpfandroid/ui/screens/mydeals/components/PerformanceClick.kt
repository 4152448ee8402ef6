/*
 * Click action that opens the performance screen for one deal. It calls setStateHandle with the
 * controller and deal, navigates to the Performance route, then sends a navigation_click analytics
 * event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

internal class PerformanceClick(
    private val navController: NavHostController,
    private val deal: Deal,
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit
) : () -> Unit {
    override fun invoke() {
        setStateHandle(navController = navController, deal = deal)
        // This route carries no deal id, unlike DealDetails.
        navController.navigate(SellerAppScreens.Performance.route)
        // The event goes last, after navigation has been requested, as in LeadsClick.
        sendFirebaseEvent(
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("acessar performance")
        )
    }
}
