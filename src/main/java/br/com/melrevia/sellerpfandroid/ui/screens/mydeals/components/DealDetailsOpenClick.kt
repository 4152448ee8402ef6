/*
 * Returns a handler that, when invoked, passes the current deal through setStateHandleDeal and
 * navigates to the deal-details route built from that deal's id; it sends no analytics event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

fun dealDetailsOpenClick(
        navController: NavController,
        deal: MutableLiveData<Deal>
): () -> Unit {
    return {
        navController.setStateHandleDeal(deal.value!!)
        navController.navigate(SellerAppScreens.DealDetails.passArgument(deal.value!!.id))
    }
}
