/*
 * Opens a deal's details route and pops any existing deal details entry, so the back stack keeps
 * only one copy.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.navigation.NavController

object AppNavigationUtils {

    fun navigateToDealDetailWithArguments(navController: NavController, isDealUpdated: Boolean, dealId: Long) {
        navController.navigate(SellerAppScreens.DealDetails.passArgument(dealId,isDealUpdated)) {
            popUpTo(SellerAppScreens.DealDetails.route) { inclusive = true }
        }
    }
}
