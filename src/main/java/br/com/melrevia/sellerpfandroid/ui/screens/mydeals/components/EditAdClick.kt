/*
 * Returns an edit-ad click handler that logs a "navigation_click" event, hands the current deal
 * over via setStateHandleDeal and opens the deal-details route for its id. No view model is passed
 * in, so showActionSheet is left untouched.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

fun editAdClick(
    context: Context,
    navController: NavController,
    deal: MutableLiveData<Deal>
): () -> Unit {
    return {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - editar anúncio")
        )
        // A null deal at click time throws here, after the event is sent.
        navController.setStateHandleDeal(deal.value!!)
        navController.navigate(SellerAppScreens.DealDetails.passArgument(deal.value!!.id))
    }
}
