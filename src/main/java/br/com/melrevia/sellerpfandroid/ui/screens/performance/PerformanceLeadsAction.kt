/*
 * A callable click handler for the leads card: it logs a "navigation_click" analytics event
 * labelled "mensagens recebidas", saves the deal into the saved state of the current back stack
 * entry, and then navigates to the Leads route.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle

import androidx.navigation.NavController

import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PerformanceEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

class PerformanceLeadsAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val navController: NavController,
    private val deal: Deal?
): () -> Unit {
    override fun invoke() {
        sendFirebaseEvent(
            "navigation_click",
            PerformanceEventsBundle.createPerformanceFirebaseEventBundle(
                "mensagens recebidas"
            )
        )
        // This runs before navigate, so the deal is stored on the entry that is current when the
        // user clicks, not on the new Leads entry.
        setStateHandle(navController, deal)
        navController.navigate(SellerAppScreens.Leads.route)
    }
}
