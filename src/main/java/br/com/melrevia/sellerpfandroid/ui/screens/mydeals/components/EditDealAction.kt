/*
 * Handles the sheet's edit option. It logs a navigation_click event, stores the deal and its
 * details state through setStateHandleDeal, and then navigates to DealDetails. Unlike delete, it
 * leaves showActionSheet unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

internal class EditDealAction(
    private val context: Context,
    private val navController: NavController,
    private val deal: MutableLiveData<Deal>
    ) : Function0<Unit> {
    override fun invoke() {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - editar anúncio")
        )
        // The state is written before navigate so that it lands on the entry beneath DealDetails,
        // and the deal id also travels in the route.
        setStateHandleDeal(navController, deal.value!!)
        navController.navigate(SellerAppScreens.DealDetails.passArgument(deal.value!!.id))
    }
}
