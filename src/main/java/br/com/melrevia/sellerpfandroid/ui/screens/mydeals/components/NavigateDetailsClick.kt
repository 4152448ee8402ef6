/*
 * Click action that opens the details screen for a deal, but only when the deal's status is not
 * INCOMPLETE.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

internal class NavigateDetailsClick(
    private val deal: Deal,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // For an INCOMPLETE deal the click does nothing. Any other status calls setStateHandle and
        // navigates.
        if (deal.status != DealStatus.INCOMPLETE) {
            setStateHandle(navController = navController, deal = deal)
            // passArgument puts the deal id into the route, so deal 42 opens the details
            // destination for id 42.
            navController.navigate(SellerAppScreens.DealDetails.passArgument(deal.id))
        }
    }
}
