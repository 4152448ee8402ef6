/*
 * Returns a deferred click handler. When invoked, it logs a "navigation_click" event labelled for
 * deactivating an ad, hands the current deal to the NavController through setStateHandle, opens
 * the deactivation-verify route and sets showActionSheet to false.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

fun deactivateAdClick(
    context: Context,
    navController: NavController,
    deal: MutableLiveData<Deal>,
    viewModel: MyDealsViewModel
): () -> Unit {
    return {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - desativar anúncio")
        )
        // deal.value is read at click time, not when the handler is built; a null there throws at
        // !! after the event is sent but before any navigation.
        navController.setStateHandle(deal.value!!)
        navController.navigate(SellerAppScreens.DeactivationVerify.route)
        viewModel.showActionSheet.value = false
    }
}
