/*
 * A back action invoked as a function. It pops the navigation back stack when there is a current
 * entry, and otherwise calls restartApp, including when the controller is null.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.navigation.NavController

class SellerLandingBackAction(
    private val navController: NavController?,
    private val restartApp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (navController?.currentBackStackEntry != null) {
            navController.popBackStack()
        } else {
            restartApp()
        }
    }
}
